/*
 * Builds and shows full-screen popups for sharing to WeChat or QQ, fragment and card rewards, coin
 * and MM-coin gains, login prompts, check-in and withdrawal notices. Each show method inflates its
 * layout, wraps it through getPopupWindow into the shared popupWindow field, wires click handlers,
 * then calls show to place it centred. Because the field holds only the latest popup, the click
 * handlers and dismiss() act on whichever popup was built last. Callers learn of main-button
 * presses through OnPopupWindowListener, with an integer code telling which popup sent it.
 */
package com.fenrazo.weibo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.utils.TToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;

public class PopupWindowUtils {
    /**
     * Created eagerly at class load; volatile so a write made by getInstance is visible to other
     * threads.
     */
    private static volatile PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
    /**
     * Reassigned by every show method; dismiss() and every click handler read this field at click
     * time rather than holding their own popup.
     */
    private PopupWindow popupWindow;
    private Bitmap bitmap;
    private PopupWindowUtils(){

    }

    /**
     * Returns the eagerly created instance; the null branch runs only if the field were cleared,
     * and nothing in this class assigns null to it.
     */
    public static PopupWindowUtils getInstance() {

        if(popupWindowUtils == null){
            popupWindowUtils = new PopupWindowUtils();
        }
        return popupWindowUtils;
    }

    /**
     * Shows four share targets: iv1 WeChat chat, iv2 WeChat Moments, iv3 QQ and iv4 QQ Zone. The
     * URL, image, title and description pass unchanged to ShareUtils, and mIUiListener is used
     * only by the two QQ targets.
     */
    public void showShare(final Activity activity, final String shareUrl, final String img, final String shareTitle, final String shareDescription, final IUiListener mIUiListener) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_share2, null);
        popupWindow = getPopupWindow(inflate);
        LinearLayout dismiss = inflate.findViewById(R.id.dismiss);

        // The close text and the dismiss container both only close the popup, without notifying
        // anyone.
        TextView mTvClose = inflate.findViewById(R.id.mTvClose);
        ImageView iv1 = inflate.findViewById(R.id.iv1);
        ImageView iv2 = inflate.findViewById(R.id.iv2);
        ImageView iv3 = inflate.findViewById(R.id.iv3);
        ImageView iv4 = inflate.findViewById(R.id.iv4);

        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing client shows a toast and returns before dismiss, so the popup stays
                // open for another choice.
                if (!ShareUtils.isInstallAppWECHAT(activity)) {
                    TToast.show(activity, "您的设备未安装微信客户端");
                    return;
                }
                // iv1 and iv2 differ only in the last argument to shareWx (chat here, Moments below).
                ShareUtils.getInstance().shareWx(activity, shareUrl, img, shareTitle, shareDescription, SendMessageToWX.Req.WXSceneSession);
                popupWindow.dismiss();
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ShareUtils.isInstallAppWECHAT(activity)) {
                    TToast.show(activity, "您的设备未安装微信客户端");
                    return;
                }
                ShareUtils.getInstance().shareWx(activity, shareUrl, img, shareTitle, shareDescription, SendMessageToWX.Req.WXSceneTimeline);
                popupWindow.dismiss();
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same pattern as the WeChat targets; QQ Zone below also checks for the QQ client,
                // not a separate app.
                if (!ShareUtils.isInstallAppQQ(activity)) {
                    TToast.show(activity, "您的设备未安装QQ客户端");
                    return;
                }
                // The popup is dismissed only after the share call returns.
                ShareUtils.getInstance().shareQQ(activity, shareUrl, img, shareTitle, shareDescription, mIUiListener);
                popupWindow.dismiss();
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ShareUtils.isInstallAppQQ(activity)) {
                    TToast.show(activity, "您的设备未安装QQ客户端");
                    return;
                }
                ShareUtils.getInstance().shareQQZone(activity, shareUrl, img, shareTitle, shareDescription, mIUiListener);
                popupWindow.dismiss();
            }
        });
        // Shown only after every handler is wired; the handlers capture this call's parameters, so
        // each popup keeps its own share data.
        show(activity);
    }

    /**
     * 显示碎片兑换
     */
    public void showChipPopup(Context context, int num, int numall,  final OnPopupWindowListener onPopupWindowListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_chip, null);
        popupWindow = getPopupWindow(inflate);
        TextView tvAdd = inflate.findViewById(R.id.tvAdd);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvNum = inflate.findViewById(R.id.tvNum);
        tvAdd.setText("前往收集碎片");
        tvTitle.setText("碎片不足");
        // Shows collected over required, e.g. num 3 and numall 10 give "3/10"; nothing checks that
        // num stays at or below numall.
        tvNum.setText(num + "/" + numall);
        ImageView back = inflate.findViewById(R.id.back);
        // Back is made visible here, unlike the add-card popup, and only closes.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the listener runs before dismiss, while the exchange, check-in and gold
                // popups dismiss first. Code 0 is also sent by the check-in and gold popups, so a
                // listener must know which popup it was passed to.
                onPopupWindowListener.onButtonClick(0);
                popupWindow.dismiss();

            }
        });
        show(context);
    }

    /**
     * 显示添加碎片卡
     */
    public void showAddChipCardPopup(Context context, final OnPopupWindowListener onPopupWindowListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_addchip, null);
        popupWindow = getPopupWindow(inflate);
        ImageView back = inflate.findViewById(R.id.back);
        // With back hidden, tvAdd is the only view in this layout wired to close the popup.
        back.setVisibility(View.GONE);
        TextView tvAdd = inflate.findViewById(R.id.tvAdd);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        tvTitle.setText("恭喜获得");
        tvAdd.setText("收入囊中");
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 is sent only from this popup.
                onPopupWindowListener.onButtonClick(1);
                popupWindow.dismiss();
            }
        });
        show(context);
    }

    /**
     * 显示兑换提现卡
     */
    public void showExchangeChipPopup(Context context, final OnPopupWindowListener onPopupWindowListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_exchangechip, null);
        popupWindow = getPopupWindow(inflate);
        ImageView back = inflate.findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);

        TextView tvAdd = inflate.findViewById(R.id.tvAdd);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        tvTitle.setText("兑换提现卡");
        tvAdd.setText("立即兑换");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Code 2 is sent only from here, after the popup has already been dismissed.
                onPopupWindowListener.onButtonClick(2);

            }
        });
        show(context);
    }

    /**
     * 显示获得MM币弹窗
     */
    public void showMMPopup(Context context,int mm) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_card, null);
        popupWindow = getPopupWindow(inflate);
        ImageView back = inflate.findViewById(R.id.back);
        TextView textGold = inflate.findViewById(R.id.text_gold);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // e.g. mm 5 shows "5MM币". This popup takes no listener; back only closes it.
        textGold.setText(mm+"MM币");
        show(context);
    }

    /**
     * 登录提示弹窗
     */
    public void showLoginPopup(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_login, null);
        popupWindow = getPopupWindow(inflate);
        Button buttonNo = inflate.findViewById(R.id.button_no);
        Button buttonsure = inflate.findViewById(R.id.button_sure);
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        buttonsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes before starting LoginActivity from the given context; the cancel button
                // just closes.
                popupWindow.dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);

            }
        });
        show(context);
    }

    /**
     * 签到成功提示弹窗
     */
    public void showCheckInPopup(Context context, final OnPopupWindowListener onPopupWindowListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_checkin, null);
        popupWindow = getPopupWindow(inflate);
        ImageView iv1 = inflate.findViewById(R.id.iv1);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Reports code 0 after dismissing; back below closes without any callback.
                onPopupWindowListener.onButtonClick(0);
            }
        });
        ImageView back = inflate.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        show(context);
    }

    /**
     * 提现成功提示弹窗，success 为 true 时提示查看微信，否则提示查看支付宝
     */
    public void showWithdrawPopup(Context context,boolean success) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_withdraw, null);
        popupWindow = getPopupWindow(inflate);
        ImageView back = inflate.findViewById(R.id.back);
        TextView textTask = inflate.findViewById(R.id.mText_task);
        if (success){
            textTask.setText("恭喜您，提现成功!\n可打开微信查询转账通知");
        }else {
            textTask.setText("恭喜您，提现成功!\n可打开支付宝查询转账通知");

        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        show(context);
    }
    /**
     * Shows gained and total coins and a task button. The task text acts as the button: it
     * dismisses, then reports onButtonClick(0). Back dismisses, then reports onBackClick(0), the
     * only call to onBackClick in this class.
     */
    public void showGoldPopup(Context context, String gold, String goldone, String text,  final OnPopupWindowListener onPopupWindowListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_gold, null);
        popupWindow = getPopupWindow(inflate);
        ImageView back = inflate.findViewById(R.id.back);
        TextView textCongratulations = inflate.findViewById(R.id.mText_title);
        TextView textMm = inflate.findViewById(R.id.mtext_mm);
        TextView textTask = inflate.findViewById(R.id.mText_task);

        // Html.fromHtml colours just the amount, e.g. gold "50" renders 恭喜获得50金币 with 50 in the
        // font colour; goldone is shown the same way after 我的金币.
        textCongratulations.setText(Html.fromHtml("恭喜获得<font color='#EAA00C'>" + gold + "</font>金币"));
        textMm.setText(Html.fromHtml("我的金币<font color='#EAA00C'>" + goldone + "</font>"));
        textTask.setText(text);
        textTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                onPopupWindowListener.onButtonClick(0);

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                onPopupWindowListener.onBackClick(0);
            }
        });
        show(context);
    }

    /**
     * Does nothing before the first show call, while the field is still null; afterwards it closes
     * the last popup built.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sizes the popup to fill its parent and makes it focusable, so it takes key and touch input
     * ahead of the activity. Turning clipping off lets it extend past the screen edges, such as
     * over the status bar.
     */
    private PopupWindow getPopupWindow(View inflate) {
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(inflate);
        popupWindow.setClippingEnabled(false);
        return popupWindow;
    }

    /**
     * Must follow a getPopupWindow assignment, since it shows the field. A freshly inflated
     * activity_main view serves only as the anchor passed to showAtLocation, which centres the
     * popup with zero offset and applies the MyPopupWindow_anim_style animation.
     */
    public void show(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Codes sent to onButtonClick: 0 from the chip, check-in and gold popups, 1 from add-card, 2
     * from exchange. onBackClick gets 0, from the gold popup only.
     */
    public interface OnPopupWindowListener {
        public void onButtonClick(int task);

        public void onBackClick(int task);
    }

}
