/*
 * Shows a full-screen tip dialog anchored at the bottom for one piece of content. The user picks
 * one of two amounts with arrow buttons and sends the tip either by tapping the bottom image or by
 * dragging it to the top. The constructor fills awardVideoBean with author, id and table name,
 * builds and shows the window, wires the views and then fetches the balance. The arrows switch
 * money between 2 and 1 and run paired icon animations. The bottom image's touch listener tracks
 * its drag bounds in shared fields and calls awardVideo, which closes the dialog and posts the tip
 * record.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.RechargeableActivity;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.AwardVideoBean;
import com.fenrazo.weibo.bean.BalanceBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;

public class AwardDialog extends BaseDialog {

    private final AwardVideoBean awardVideoBean;
    private String token;
    private ImageView mImage_bottom;//底部的view
    /**
     * The resting top of mImage_bottom, read once after its first layout; when a drag ends, the
     * view snaps back to it.
     */
    private int downTop;//底部布局距离顶部的距离
    /**
     * The current top of the dragged view, reset on each down and recomputed on each move.
     */
    private int top;//底部布局距离顶部的距离
    /**
     * The resting bottom edge; a drag is clamped here, so the view never goes below where it
     * started.
     */
    private int downBottm;//底部布局距离顶部的距离
    /**
     * The current bottom of the dragged view, always kept at top plus the view height.
     */
    private int bottom; //底部底部view距离顶部的距离
    /**
     * Left and right are taken once on each down and reused on every move, so the drag is vertical
     * only.
     */
    private int left;//底部view的左边位置
    private int right;//底部view的右边位置
    /**
     * The resting height, used with downBottm to rebuild top when a drag is clamped at the bottom.
     */
    private int height;//底部view的高度
    /**
     * Reflects only the latest move event, so dragging back below the top before release disarms
     * the send.
     */
    private boolean canAward;//是否已上滑到顶部,可以打赏
    /**
     * Stops a second tap during the 200 ms delay from starting another send.
     */
    private boolean awardPending;//点击打赏已在等待发送
    private TextView mText_money; //显示额度
    /**
     * Either 2 or 1: it starts at 2, next sets 1 and previous sets 2; it is copied into
     * awardVideoBean just before each send.
     */
    private int money = 2; //赠送金额
    public OnDialogListener onDialogListener;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;


    public AwardDialog(Context context, String authorId, String id, String tableName, OnDialogListener onDialogListener) {
        this.mContext = context;
        this.token = SPreferencesUtils.getToken(mContext);
        this.onDialogListener = onDialogListener;
        awardVideoBean = new AwardVideoBean();
        awardVideoBean.setAuthorId(authorId);
        awardVideoBean.setId(id);
        awardVideoBean.setTableName(tableName);
        // The order matters: mContext must be set before createDialog, dialog must exist before
        // initView looks up views, and initBalance comes last because its response writes to
        // mText_money.
        dialog = createDialog();
        initView();
        // 调接口查余额
        initBalance();
    }

    @Override
    public Dialog createDialog() {
        AlertDialog customDialog = new AlertDialog.Builder(mContext, R.style.DialogNoTitle_Award).create();
        // show() runs first so the AlertDialog installs its own content before
        // window.setContentView replaces it with dialog_award; done the other way round, the
        // alert's content would be installed over it.
        customDialog.show();
        // 获取屏幕宽高
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full display size in pixels and sits at the bottom of the screen.
        lp.width = point.x;
        lp.height = point.y;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_award);
        return customDialog;
    }

    public void initBalance() {
        RetrofitUtils.getApiService().getBalance(token)
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<BalanceBean>() {

                    @Override
                    public void onFailed(Throwable e) {
                        // A failure is only logged, so the balance label keeps the text from the
                        // layout.
                        LogU.logError("onFailed=" + e.getLocalizedMessage());

                    }

                    @Override
                    public void onSuccess(BalanceBean balanceBean) {
                        // Only code 200 shows the wb balance; any other code is passed to toLogin.
                        if (balanceBean.getCode() == 200) {
                            String wb = balanceBean.getResult().getWb();
                            mText_money.setText("微币余额:" + wb);
                        } else {
                            toLogin(mContext, balanceBean.getCode());
                        }
                    }
                });
    }

    public void initView() {
        // Tapping this layout closes the dialog without sending anything.
        RelativeLayout layout_exit = dialog.findViewById(R.id.mRela_layout);
        layout_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        mImage_bottom = dialog.findViewById(R.id.image_bottom);
        //充值
        TextView mText_recharge = dialog.findViewById(R.id.text_recharge);
        mText_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, RechargeableActivity.class);
                // Opens the recharge screen and then closes this dialog.
                mContext.startActivity(intent);
                dismissDialog();
            }
        });
        ImageView mImage_pre = dialog.findViewById(R.id.image_pre);
        ImageView mImage_next = dialog.findViewById(R.id.image_next);

        mText_money = dialog.findViewById(R.id.text_money);
        iv1 = dialog.findViewById(R.id.iv_icon_1);
        iv2 = dialog.findViewById(R.id.iv_icon_2);
        iv3 = dialog.findViewById(R.id.iv_icon_3);
        iv4 = dialog.findViewById(R.id.iv_icon_4);

        //红包区域

        ConstraintLayout mLayout = dialog.findViewById(R.id.layout_bottom);
        // Must come after mImage_bottom is looked up above, because initBottom posts to it and
        // sets its touch listener.
        initBottom();
        //下一个
        mImage_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The money == 2 guard makes repeated taps on next do nothing until previous is
                // pressed; the two calls animate iv2 and iv1 together.
                if (money == 2) {
                    mImage_next.setImageDrawable(mContext.getResources().getDrawable(R.drawable.right_award_icon_gray));
                    mImage_pre.setImageDrawable(mContext.getResources().getDrawable(R.drawable.left_award_icon_white));
                    //切换动画
                    nextIcon(1);
                    nextIcon(2);

                    money = 1;
                }
            }
        });
        //上一个
        mImage_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors next: it acts only when money is 1, animates iv4 and iv3, and restores
                // 2.
                if (money == 1) {

                    mImage_next.setImageDrawable(mContext.getResources().getDrawable(R.drawable.right_award_icon_white));
                    mImage_pre.setImageDrawable(mContext.getResources().getDrawable(R.drawable.left_award_icon_gray));
                    //切换动画
                    preIcon(1);
                    preIcon(2);
                    money = 2;


                }
            }
        });
    }

    private void initBottom() {
        //初始化onTouch监听的位置
        mImage_bottom.post(new Runnable() {
            @Override
            public void run() {

                //记录底部view的初始位置
                downBottm = mImage_bottom.getBottom();
                downTop = mImage_bottom.getTop();
                height = mImage_bottom.getHeight();
            }
        });
        //底部的onTouch监听
        mImage_bottom.setOnTouchListener(new View.OnTouchListener() {
            private float mDistanceY;
            private float mOriginalX;
            private float mOriginalY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        //监听点击
                        mOriginalX = event.getRawX();
                        mOriginalY = event.getRawY();

                        // The gap between the finger and the view's top, kept so the view follows
                        // the finger without jumping; raw y 900 with top 700 gives 200, and a
                        // later raw y of 600 puts top at 400.
                        mDistanceY = event.getRawY() - view.getTop();
                        left = view.getLeft();
                        top = view.getTop();
                        bottom = top + view.getHeight();
                        right = left + view.getWidth();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        top = (int) (event.getRawY() - mDistanceY);
                        bottom = top + view.getHeight();
                        // Crossing the top arms canAward and pins the view at 0. The flag is
                        // cleared again if the finger moves back down before release.
                        canAward = top < 0;
                        if (top < 0) {
                            top = 0;
                            bottom = top + view.getHeight();
                        }
                        //判断bottom view滑动到底部
                        if (bottom > downBottm) {
                            bottom = downBottm;
                            top = downBottm - height;
                        }

                        // layout() moves the view directly without changing its layout params, so
                        // the parent's next layout pass puts it back.
                        view.layout(left, top, right, bottom);
                        break;
                    case MotionEvent.ACTION_UP:

                        float mValueX = Math.abs(event.getRawX() - mOriginalX);
                        float mValueY = Math.abs(event.getRawY() - mOriginalY);
                        //点击了底部的view
                        if (mValueX < DensityUtils.dp2pxFloat(mContext, 5) && mValueY < DensityUtils.dp2pxFloat(mContext, 5)) {
                            if (awardPending) {
                                break;
                            }
                            awardPending = true;
                            //点击打赏
                            toTopIcon(mImage_bottom);
                            //赠送礼物的方法
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (money == 2) {
                                        toTopIcon(iv2);
                                    } else {
                                        toTopIcon(iv4);
                                    }
                                    awardVideoBean.setMoney(money);
                                    awardVideo();
                                    awardPending = false;
                                }
                            }, 200);
                        } else {
                            //进行打赏的方法
                            //滑动打赏
                            if (canAward) {
                                canAward = false;
                                awardVideoBean.setMoney(money);
                                awardVideo();
                            }
                            //重置底部view到原来的位置
                            view.layout(left, downTop, right, downBottm);
                        }

                        break;
                }
                // Consuming every event keeps MOVE and UP coming to this listener after DOWN.
                return true;
            }
        });

    }

    //调用赠送礼物接口,赠送一个红包
    private void awardVideo() {
        // The dialog is closed before the request goes out; failure closes it again, and each
        // response is shown as a toast.
        dismissDialog();
        RetrofitUtils.getVideoApiService().addRewardRecord(token, awardVideoBean)
                .compose(RxHelper.<NoDataBean>ioMainTransformer(mContext))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        dismissDialog();

                    }

                    @Override
                    public void onSuccess(NoDataBean awardBean) {
                        TToast.show(mContext, awardBean.getMessage());
                        if (awardBean.getCode() != 200) {
                            // Any non-200 code, after its message is toasted, is passed to
                            // toLogin.
                            toLogin(mContext, awardBean.getCode());
                        }
                    }
                });
    }

    //红包从左移动到右
    public void nextIcon(final int icon_num) {
        // Each call slides one icon 90 dp right over 500 ms while scaling it to 0.7 times
        // icon_num: call 1 shrinks iv2 to 0.7 and call 2 grows iv1 to 1.4.
        int move = DensityUtils.dp2px(mContext, 90);
        float increase = 0.7f * icon_num;

        TranslateAnimation translateAnimation = new TranslateAnimation(0, move, 0, 0);
        translateAnimation.setDuration(500);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, increase, 1.0f, increase, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        // Only the icon_num 1 animation has a listener, so visibility changes once per switch; it
        // is attached right after startAnimation, before the first frame runs.
        if (icon_num == 1) {
            iv2.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    iv1.setVisibility(View.INVISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationStart(Animation animation) {
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.INVISIBLE);
                    iv4.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            iv1.startAnimation(animationSet);
        }

    }


    //红包从右移动到左
    public void preIcon(final int icon_num) {
        // The mirror of nextIcon, sliding 90 dp left: call 1 shrinks iv4 to 0.7, call 2 grows iv3
        // to 1.4, and when iv4's animation ends, iv1 and iv2 are shown and iv3 and iv4 are hidden.
        int move = DensityUtils.dp2px(mContext, 90);
        float increase = 0.7f * icon_num;


        TranslateAnimation translateAnimation = new TranslateAnimation(0, -move, 0, 0);
        translateAnimation.setDuration(500);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, increase, 1.0f, increase, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);


        if (icon_num == 1) {
            iv4.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.INVISIBLE);
                    iv4.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAnimationStart(Animation animation) {
                    iv1.setVisibility(View.INVISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv4.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            iv3.startAnimation(animationSet);
        }

    }

    public void toTopIcon(View image_btn) {
        // getY is relative to the parent, so moving up by it carries the view to the parent's top
        // over 200 ms; fill-after is not set, so it snaps back to its place when done.
        float start_y = image_btn.getY();
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -start_y);
        translateAnimation.setDuration(200);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        image_btn.startAnimation(animationSet);
    }


}
