/*
 * Shows the membership purchase screen: the user's name, VIP badge, expiry or introduction, and a
 * horizontal list of plans with prices. onCreate binds the views, sets up the plan list and loads
 * the plans; the first plan becomes the default price. onResume reloads the user's profile each
 * time, so membership status is reread when the screen comes back. The pay button uses the
 * selected price and the WeChat toggle: it asks the server for a signed prepay order, then sends a
 * payment request through the WeChat SDK. price and wxSelected are the state shared between the
 * click handlers and the request methods.
 */
package com.fenrazo.weibo.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.VipAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.PayWxBean;
import com.fenrazo.weibo.bean.PersonalBean;
import com.fenrazo.weibo.bean.VipInfoBean;
import com.fenrazo.weibo.message.MessageVip;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Title :开通会员界面
 */

public class OpenVipActivity extends BaseActivity {
    @BindView(R.id.tv_vip_authorname)
    public TextView mText_Author;
    @BindView(R.id.tv_vip_information)
    public TextView mText_info;
    @BindView(R.id.tv_vip_centre)
    public TextView mText_center;
    @BindView(R.id.tv_openvip_centre)
    public TextView mText_money;
    @BindView(R.id.tv_vip_centre_tip)
    public TextView mText_tip;

    @BindView(R.id.tv_openup_vip)
    public TextView mText;
    @BindView(R.id.iv_zfb)
    public ImageView ivZfb;
    @BindView(R.id.iv_wx)
    public ImageView ivWx;
    @BindView(R.id.ll_vip_zfb)
    public LinearLayout ll_zfb;
    @BindView(R.id.ll_vip_wx)
    public LinearLayout ll_wx;
    @BindView(R.id.img_vip_mark)
    public ImageView mImage_vip;
    @BindView(R.id.img_vip_header)
    public ImageView mImage_head;
    @BindView(R.id.rec_vip)
    public RecyclerView mRecyc;

    /**
     * Shared with VipAdapter; loadVipInfo fills it, and the item click reads plans from it by
     * position.
     */
    public List<VipInfoBean.ResultBean> vipItems = new ArrayList<>();//金额
    public VipAdapter vipAdapter;
    /**
     * Stays 0 until loadVipInfo sets the first plan's value or the user taps a plan; requestWxPay
     * sends it as the amount.
     */
    public int price;//选择的价格
    public String userId;
    public LoadingDialog loadingDialog;
    /**
     * Starts true, so WeChat is the preselected payment method; tapping its row turns it off and
     * on.
     */
    public boolean wxSelected = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        // Binding comes before initRecycler, which uses the bound mRecyc.
        ButterKnife.bind(this);
        userId = SPreferencesUtils.getToken(this);
        initRecycler();
        loadVipInfo();
        setPageCode("35");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first display and every time the screen returns to the foreground, so
        // the membership shown is reread after leaving to pay.
        loadPersonalInfo();//重新获取个人信息已更新会员状态
    }

    /**
     * 选择
     */
    @OnClick({R.id.tv_openup_vip, R.id.iv_back, R.id.ll_vip_wx})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_vip_wx:
                // The toggle only flips the flag and swaps the check icon; the pay button reads
                // the flag.
                if (wxSelected) {//选择了微信支付
                    wxSelected = false;
                    ivWx.setImageDrawable(getResources().getDrawable(R.drawable.sel_icon_n));
                } else {
                    wxSelected = true;
                    ivWx.setImageDrawable(getResources().getDrawable(R.drawable.rechargeable_icon_s));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_openup_vip://支付
                // checkLogin comes from BaseActivity; if it returns false, no payment is
                // attempted.
                if (!checkLogin()) return;
                if (wxSelected) {
                    // A new dialog is made on each tap, and both callbacks of requestWxPay dismiss
                    // it.
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setMessage("正在跳转到微信...");
                    loadingDialog.show();
                    requestWxPay(price);
                } else {
                    TToast.show(this, "请选择付款方式!");
                }
                break;
        }
    }

    /**
     * 获取金额列表
     */
    public final void loadVipInfo() {
        RetrofitUtils.getApiService().getMembersConfig(userId).compose(RxHelper.ioMainTransformer(this)).subscribe(new BaseObserver<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean bean) {
                checkResponseCode(OpenVipActivity.this, bean.getCode());
                if (bean.getCode() == 200) {//成功
                    List<VipInfoBean.ResultBean> result = bean.getResult();
                    // The first plan becomes the default selection: for a realValue of 30, the
                    // label reads that plan's configName followed by "￥30".
                    if (result != null && result.size() > 0) {
                        vipItems.addAll(result);
                        vipAdapter.notifyDataSetChanged();
                        price = result.get(0).getRealValue();
                        mText_money.setText(result.get(0).getConfigName() + "￥" + price);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * 获取个人信息
     */
    public final void loadPersonalInfo() {
        RetrofitUtils.getApiService().getPersonal(userId).compose(RxHelper.ioMainTransformer(this)).subscribe(new BaseObserver<PersonalBean>() {
            @Override
            public void onSuccess(PersonalBean bean) {
                checkResponseCode(OpenVipActivity.this, bean.getCode());
                if (bean.getCode() == 200) {//成功
                    mText_Author.setText(bean.getResult().getAuthorName());
                    // Membership is published on EventBus, stored in preferences as "1" or "0",
                    // and kept in MyConstants.isVip. All three are set from the same response.
                    EventBus.getDefault().post(new MessageVip(bean.getResult().isMember()));
                    if (bean.getResult().isMember()) {//会员
                        SPreferencesUtils.putPreference(OpenVipActivity.this, "isMember", "1");
                        MyConstants.isVip = true;
                        mText_Author.setTextColor(getResources().getColor(R.color.bg_glod));
                        mImage_vip.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_s));
                    } else {//非会员
                        SPreferencesUtils.putPreference(OpenVipActivity.this, "isMember", "0");
                        MyConstants.isVip = false;
                        mImage_vip.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_n));
                        mText_Author.setTextColor(getResources().getColor(R.color.white));
                    }
                    // With no expiry date, the user's introduction is shown; otherwise the expiry
                    // date is followed by a note that a purchase extends it.
                    if (TextUtils.isEmpty(bean.getResult().getMemberExpire())) {
                        mText_info.setText(bean.getResult().getBriefIntroduction());
                    } else {
                        mText_info.setText(bean.getResult().getMemberExpire() + "到期,购买后有效期将顺延");
                    }
                    // The avatar is loaded only when a URL is present; otherwise the header keeps
                    // its current image.
                    if (!TextUtils.isEmpty(bean.getResult().getAvatar())) {//头像
                        ImageLoaderUtils.loadCircleImage(OpenVipActivity.this, mImage_head, bean.getResult().getAvatar());
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
            }
        });
    }

    /**
     * 初始化Recyclerview
     */
    public final void initRecycler() {
        mRecyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vipAdapter = new VipAdapter(this, vipItems);
        mRecyc.setAdapter(vipAdapter);
        vipAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //设置选择金额
                price = vipItems.get(position).getRealValue();
                String configName = vipItems.get(position).getConfigName();
                mText_money.setText(configName + "￥" + price);
                //刷新适配器
                vipAdapter.setSelectedPosition(position);
                vipAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 微信支付
     */
    public final void requestWxPay(int realValue) {
        // Sends the user id, the platform string "ANDROID", "11", and the chosen amount, and gets
        // back signed prepay data.
        RetrofitUtils.getApiService().getWxPayMembers(userId, "ANDROID", "11", realValue).compose(RxHelper.ioMainTransformer(this)).subscribe(new BaseObserver<PayWxBean>() {
            @Override
            public void onSuccess(PayWxBean bean) {
                // The dialog is dismissed first in both callbacks, so it closes whatever the
                // outcome.
                loadingDialog.dismiss();
                checkResponseCode(OpenVipActivity.this, bean.getCode());
                if (bean.getCode() == 200) {//支付
                    //调起微信
                    MyConstants.wxApi = WXAPIFactory.createWXAPI(OpenVipActivity.this, "YOUR_WECHAT_APP_ID", false);
                    MyConstants.wxApi.registerApp("YOUR_WECHAT_APP_ID");//注册app
                    PayReq req = new PayReq();
                    PayWxBean.ResultBean.WxPayDataBean wxPayData = bean.getResult().getWxPayData();
                    // Every PayReq field except packageValue is copied from the server's prepay
                    // data; packageValue is the fixed "Sign=WXPay" value that WeChat SDK app
                    // payments use.
                    req.appId = wxPayData.getAppid();
                    req.partnerId = wxPayData.getPartnerid();
                    req.prepayId = wxPayData.getPrepayid();
                    req.nonceStr = wxPayData.getNoncestr();
                    req.timeStamp = wxPayData.getTimestamp();
                    req.sign = wxPayData.getSign();
                    req.packageValue = "Sign=WXPay";
                    // sendReq hands the order to WeChat; the payment result is not handled in this
                    // class.
                    MyConstants.wxApi.sendReq(req);
                } else {
                    TToast.show(OpenVipActivity.this, "支付失败!");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                loadingDialog.dismiss();
                TToast.show(OpenVipActivity.this, "支付失败!");
            }
        });
    }
}
