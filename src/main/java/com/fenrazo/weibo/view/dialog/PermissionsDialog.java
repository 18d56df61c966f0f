/*
 * Shows a bottom-anchored full-screen message with OK and cancel buttons, and reports the choice
 * through OnVersionDialogListener. The constructor stores the tip and listener, and createDialog
 * shows the window and sets the layout. initView then fills the tip text and binds both buttons.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnVersionDialogListener;

/**
 * 权限未打开
 */
public class PermissionsDialog extends BaseDialog {

    private String tip;
    /**
     * The field is public, so callers can replace it after construction; the click handlers read
     * it at tap time.
     */
    public OnVersionDialogListener onDialogListener;

    /**
     * @param mContext   context
     * @param tip        提示
     * @param l          回调
     */
    public PermissionsDialog(Context mContext, String tip, OnVersionDialogListener l) {
        this.mContext = mContext;
        this.onDialogListener = l;
        this.tip = tip;
        // As with the other sheets, creating it displays it, and mContext must be an Activity
        // because createDialog casts it.
        dialog = createDialog();
        initView();
    }

    @Override
    public Dialog createDialog() {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(mContext, R.style.wallet_dialog).create();
        alertDialog.show();
        //设置Diallog宽高
        Activity activity = (Activity) mContext;
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = size.x;
        params.height = size.y;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        //加载自定义的布局文件
        window.setContentView(R.layout.dialog_permissions);
        return alertDialog;
    }

    public void initView() {
        Button mButton_ok = dialog.findViewById(R.id.mButton_ok);
        Button mButton_cancel = dialog.findViewById(R.id.mButton_cancel);
        TextView mTextTip = dialog.findViewById(R.id.mTextTip);
        mTextTip.setText(tip);
        mButton_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On both buttons dismissDialog runs before the callback; the listener is not
                // null-checked, so a null listener throws on either tap.
                dismissDialog();
                // OK maps to onUpdate and cancel maps to onCancel, and neither callback carries
                // any data.
                onDialogListener.onUpdate();
            }
        });
        mButton_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                onDialogListener.onCancel();
            }
        });
    }
}
