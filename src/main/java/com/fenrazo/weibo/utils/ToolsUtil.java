package com.fenrazo.weibo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.login.LoginActivity;

/**
 * 游客登录入口: guests are sent to LoginActivity, directly or through a prompt.
 */
public class ToolsUtil {

    /**
     * 未登录提示弹窗: "sure" opens login, "no" only closes the popup. The popup is centred on the
     * activity's window, so the context must be an activity.
     */
    public static void showLogoutPopup(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_login, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);

        Button button_no = contentView.findViewById(R.id.button_no);
        Button button_sure = contentView.findViewById(R.id.button_sure);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        button_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                toLogin(context);
            }
        });

        View rootview = ((Activity) context).getWindow().getDecorView();
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 直接进入登录页
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
