/*
 * Runs a purchase sheet in one of two modes chosen by the constructor: paying for an author
 * (isAuthor true), or paying for a single work, where a switch can turn the purchase into a
 * membership. Each constructor stores its inputs, builds and shows the window through
 * createDialog, binds views in initView, then requests price and balance data. The success handler
 * for that request fills the texts and calls switchPayBtn, which sets canPay and the button's
 * look. A pay tap then either hands off to the listener (author mode) or calls payMember or
 * payWork. Their replies flow through endPayMoney, which opens a detail page or notifies the
 * listener, then closes the dialog.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.PhotoDetailsTestActivity;
import com.fenrazo.weibo.activity.find.RechargeableActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.AuthorPayDataBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.message.MessageVip;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付的弹框
 */
public class PayDialog extends BaseDialog {

    /**
     * A value of -1 means no detail page: endPayMoney notifies the listener instead. The work
     * constructor overwrites it, and there 1, 3 or any other value picks the photo, dynamic or
     * video page.
     */
    private int likeType = -1;
    private Button mBtn_pay;
    private TextView mText_money2;
    /**
     * This is the balance from the work-mode load; the author load keeps its balance in a local
     * variable, so wb stays 0 in author mode.
     */
    private int wb;
    /**
     * The work and membership prices are both filled only by initWorkData and read back whenever
     * the membership switch flips.
     */
    private int payWorksMoney;
    private int payMemberMoney;
    private String id;
    private String token;
    private String tablename;

    /**
     * 作者支付弹框
     *
     * @param context   context
     * @param token     token
     * @param listener listener
     */
    public PayDialog(Context context, String token, OnDialogListener listener) {
        this.mContext = context;
        this.token = token;
        // Author mode leaves likeType at -1 and id and tablename null, and a pay tap goes to the
        // listener instead of a payment request.
        isAuthor = true;
        onDialogListener = listener;
        this.token = token;
        // The order createDialog, initView, data request is required: initView reads views from
        // the window createDialog filled, and the load callback writes into view fields that
        // initView assigned.
        dialog = createDialog();
        initView();
        initAuthorData();//请求作者支付的数据
    }

    /**
     * 作品支付弹框
     *
     * @param context   context
     * @param token     token
     * @param tablename tablename
     * @param likeType  likeType
     */
    public PayDialog(Context context, String token, String id, String tablename, int likeType) {
        this.mContext = context;
        this.token = token;
        this.tablename = tablename;
        this.likeType = likeType;
        this.id = id;
        isAuthor = false;
        this.token = token;
        dialog = createDialog();
        initView();
        initWorkData();//请求作品的数据
    }

    private void initWorkData() {
        RetrofitUtils.getFindService().getWorksAndMemberPayData(token)
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<AuthorPayDataBean>() {
                    @Override
                    public void onSuccess(AuthorPayDataBean loginBean) {
                        // Only code 200 fills the sheet; any other code is passed to toLogin, and
                        // the texts and canPay stay as the layout and field defaults left them.
                        if (loginBean.getCode() == 200) {
                            String avatar = loginBean.getResult().getAvatar();
                            String name = loginBean.getResult().getName();
                            payWorksMoney = loginBean.getResult().getPayWorksMoney();
                            payMemberMoney = loginBean.getResult().getPayMemberMoney();
                            payMemberMsg = loginBean.getResult().getPayMemberMsg();
                            wb = loginBean.getResult().getWb();
                            mText_money.setText(wb + "");
                            mText_name.setText(name);
                            ImageLoaderUtils.loadCircleImage(mContext, image_head, avatar);
                            mText_money2.setText(payWorksMoney + "");
                            switchPayBtn(wb, payWorksMoney);
                        } else {
                            toLogin(mContext, loginBean.getCode());
                        }
                    }

                    // A failed load does nothing, so unless the switch is toggled, canPay keeps
                    // its default false and a pay tap shows the insufficient-balance toast and
                    // closes.
                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                });
    }

    private void initAuthorData() {
        RetrofitUtils.getFindService().getAuthorPayData(token)
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<AuthorPayDataBean>() {
                    @Override
                    public void onSuccess(AuthorPayDataBean loginBean) {
                        if (loginBean.getCode() == 200) {
                            String avatar = loginBean.getResult().getAvatar();
                            String name = loginBean.getResult().getName();
                            int payAuthorMoney = loginBean.getResult().getPayAuthorMoney();
                            String payAuthorMsg = loginBean.getResult().getPayAuthorMsg();
                            int balance = loginBean.getResult().getWb();
                            mText_money.setText(balance + "");
                            mText_name.setText(name);
                            ImageLoaderUtils.loadCircleImage(mContext, image_head, avatar);
                            mText_money2.setText(payAuthorMoney + "");
                            mText_tip.setText(payAuthorMsg);
                            // Compares the author price with the balance just received, e.g.
                            // balance 30 and price 50 disables payment.
                            switchPayBtn(balance, payAuthorMoney);
                        } else {
                            toLogin(mContext, loginBean.getCode());
                        }

                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                });
    }

    private void payMember() {
        RetrofitUtils.getFindService()
                .payMember(token, "ANDROID", "11")
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean loginBean) {
                        // endPayMoney runs first and may start a page and call dismissDialog; the
                        // membership event and the stored "isMember" = "1" flag follow afterwards,
                        // and only on code 200.
                        endPayMoney(loginBean);
                        if (loginBean.getCode() == 200) {
                            EventBus.getDefault().post(new MessageVip(true));
                            SPreferencesUtils.putPreference(mContext, "isMember", "1");
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // A network error shows a retry toast and calls dismissDialog without
                        // going through endPayMoney, so neither the listener nor a detail page is
                        // reached.
                        TToast.show(mContext, "网络异常，请稍后重试");
                        dismissDialog();
                    }
                });
    }

    //作品
    private void payWork() {
        RetrofitUtils.getFindService().payWorks(token,
                "ANDROID", "11", id, tablename)
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean loginBean) {
                        LogU.logDebug("payWork=" + loginBean.getMessage());
                        // MessageRefresh(11) is posted on every reply, including non-200 codes,
                        // before endPayMoney decides what to do.
                        EventBus.getDefault().post(new MessageRefresh(11));
                        endPayMoney(loginBean);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        TToast.show(mContext, "网络异常，请稍后重试");
                        dismissDialog();
                    }
                });
    }

    //请求支付接口结束
    private void endPayMoney(NoDataBean loginBean) {
        TToast.show(mContext, loginBean.getMessage());
        if (loginBean.getCode() == 200) {
            //关闭支付弹框更新数据
            LogU.logDebug("likeType=" + likeType);
            // For example, likeType 1 opens PhotoDetailsTestActivity, 3 opens
            // DynamicDetailActivity, and 2 or any other value except -1 opens VideosActivity; each
            // page gets the id and tableName extras.
            if (likeType == -1) {
                if (onDialogListener != null) {
                    // Success is reported with a null Intent, so the listener has no extras to
                    // read here.
                    onDialogListener.onCancel(null);
                }
            } else {
                Intent intent = new Intent();
                if (likeType == 1) {
                    intent.setClass(mContext, PhotoDetailsTestActivity.class);
                } else if (likeType == 3) {
                    intent.setClass(mContext, DynamicDetailActivity.class);
                } else {
                    intent.setClass(mContext, VideosActivity.class);
                }
                intent.putExtra("id", id);
                intent.putExtra("tableName", tablename);
                mContext.startActivity(intent);
            }
        } else {
            // A non-200 code is handed to toLogin, and the dismissDialog call below runs on both
            // branches.
            toLogin(mContext, loginBean.getCode());
        }
        dismissDialog();
    }

    //开通vip
    private Switch ivOpenVip;
    //余额
    private TextView mText_money;
    //作者，作品
    private TextView mText_tip;
    //头像
    private ImageView image_head;
    //名字
    private TextView mText_name;

    //支付的时候提示
    private String payMemberMsg;

    //购买的是会员
    private boolean isPayMember;

    private void switchPayBtn(int balance, int pay_money) {
        // The test is strictly less-than: balance 80 with price 80 allows payment, while balance
        // 79 does not. canPay is assigned only here and is read by the pay button.
        if (balance < pay_money) {
            canPay = false;
            mBtn_pay.setText("余额不足");
            mBtn_pay.setTextColor(mContext.getResources().getColor(R.color.gray4));
            mBtn_pay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_pay1));
        } else {
            canPay = true;
            mBtn_pay.setText("支付");
            mBtn_pay.setBackground(mContext.getResources().getDrawable(R.drawable.btn_bg_bann));
            mBtn_pay.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public Dialog createDialog() {
        AlertDialog builder;
        // Built the same way as the other bottom sheets: shown first, then sized to the full
        // display and given dialog_pay, so the constructor already displays it. mContext must be
        // an Activity for the cast below.
        builder = new AlertDialog.Builder(mContext, R.style.wallet_dialog).create();
        builder.show();
        //设置Diallog宽高
        Activity activity = (Activity) mContext;
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Window window = builder.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = size.x;
        params.height = size.y;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        //加载自定义的布局文件
        window.setContentView(R.layout.dialog_pay);
        return builder;
    }

    //是否可以支付
    private boolean canPay;
    //是否是购买作者
    private boolean isAuthor;

    public void initView() {
        //空白部分关闭
        RelativeLayout mRel_close = dialog.findViewById(R.id.mRel_close);
        mRel_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        ConstraintLayout dialog_con = dialog.findViewById(R.id.dialog_con);
        // The dialog_con block is visible only for work purchases and is hidden in author mode.
        if (isAuthor) {
            dialog_con.setVisibility(View.GONE);
        } else {
            dialog_con.setVisibility(View.VISIBLE);
        }

        image_head = dialog.findViewById(R.id.image_head);
        mText_name = dialog.findViewById(R.id.mText_name);
        TextView mText_niu = dialog.findViewById(R.id.mText_niu);
        if (isAuthor) {
            mText_niu.setText("支付后即可观看该作者所有动态");
        } else {
            mText_niu.setText("支付后即可观看该动态");
        }
        mText_money = dialog.findViewById(R.id.mText_money);
        mText_money2 = dialog.findViewById(R.id.mText_money2);
        TextView mText_recharge = dialog.findViewById(R.id.mText_recharge);
        mText_tip = dialog.findViewById(R.id.mText_tip);
        ivOpenVip = dialog.findViewById(R.id.iv_Switch);

        //直接支付
        mBtn_pay = dialog.findViewById(R.id.mBtn_pay);
        mBtn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //支付余额足够
                if (canPay) {
                    // In author mode no request is made here: the listener receives a null Intent
                    // and the dialog closes.
                    if (isAuthor) {
                        if (onDialogListener != null) {//关闭支付弹框更新数据
                            onDialogListener.onCancel(null);
                        }
                        dismissDialog();
                    } else {
                        // isPayMember follows the switch state, so a checked switch buys a
                        // membership and an unchecked one buys the work.
                        if (isPayMember) {
                            payMember();
                        } else {
                            payWork();
                        }
                    }
                } else {
                    TToast.show(mContext, "余额不足!");
                    dismissDialog();
                }
            }
        });

        mText_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去充值
                Intent intent = new Intent(mContext, RechargeableActivity.class);
                mContext.startActivity(intent);
            }
        });
        ivOpenVip.setShowText(false);
        // The switch is unchecked before its listener is attached, so this initial state fires no
        // callback.
        ivOpenVip.setChecked(false);
        ivOpenVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each flip re-runs switchPayBtn against wb with the matching price, e.g. with wb
                // 40, a membership price of 60 disables paying while a work price of 30 enables
                // it.
                if (isChecked) {//会员
                    isPayMember = true;
                    switchPayBtn(wb, payMemberMoney);
                    mText_tip.setText(payMemberMsg);
                    mText_money2.setText(payMemberMoney + "");
                } else {//作品
                    isPayMember = false;
                    mText_tip.setText("");
                    switchPayBtn(wb, payWorksMoney);
                    mText_money2.setText(payWorksMoney + "");
                }
            }
        });
    }

    public OnDialogListener onDialogListener;

    /**
     * This lets callers set the listener; the work constructor sets none, so endPayMoney's -1
     * branch does nothing without it.
     */
    public void setOnDialogListener(OnDialogListener listener) {
        this.onDialogListener = listener;
    }

    /**
     * 从外部进行修改数据
     */
    public void showUpDataDialog() {
        // setChecked calls the listener only if the switch was on, which puts back the work price
        // and canPay; the price text is left as the loaded data set it.
        ivOpenVip.setChecked(false);
        if (dialog != null) {
            dialog.show();
        }
    }
}
