/*
 * Shows a dialog that covers the screen to offer an app update, with a tip text and two buttons.
 * The constructor builds and shows the window before initView looks up the tip and the buttons in
 * it.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnVersionDialogListener;

/**
 * 版本更新
 */
public class UpVersionDialog extends BaseDialog {

    /**
     * Update and cancel both close the dialog before the listener hears of the choice. An empty
     * tip keeps the layout's own text.
     */
    private String tip;
    /**
     * Read only when a button is clicked, so reassigning this public field after construction
     * changes who hears the choice.
     */
    public OnVersionDialogListener onDialogListener;

    /**
     * tip is stored before initView runs, because initView reads it; mContext must be an Activity
     * for createDialog's cast.
     */
    public UpVersionDialog(Context mContext, String tip, OnVersionDialogListener l) {
        this.mContext = mContext;
        this.onDialogListener = l;
        this.tip = tip;
        dialog = createDialog();
        initView();
    }

    @Override
    public Dialog createDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.wallet_dialog).create();
        // show() must precede setContentView, because AlertDialog sets up its own layout on first
        // show. The context must be an Activity.
        alertDialog.show();
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are set to the screen size in pixels, with centre gravity, so the
        // window covers the display.
        params.width = size.x;
        params.height = size.y;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_upversion);
        return alertDialog;
    }

    /**
     * Public: a second call sets the tip again and replaces both click listeners with equal ones.
     */
    public void initView() {
        TextView mTextVersion = dialog.findViewById(R.id.mTextVersion);
        if (!TextUtils.isEmpty(tip)) {
            mTextVersion.setText(tip);
        }
        TextView mText_upversion = dialog.findViewById(R.id.mText_upversion);
        TextView mText_cancel = dialog.findViewById(R.id.mText_cancel);
        mText_upversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                onDialogListener.onUpdate();
            }
        });
        mText_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                onDialogListener.onCancel();
            }
        });
    }
}
