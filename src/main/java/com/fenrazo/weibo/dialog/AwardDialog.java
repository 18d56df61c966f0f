/*
 * Builds a full-screen dialog anchored to the bottom, using the loading layout, and writes the
 * given text into its tip view. The constructor creates and shows the dialog through createDialog
 * before it stores the text. Only then does initView look up the tip view in the window that now
 * has its content.
 */
package com.fenrazo.weibo.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrazo.weibo.R;

public class AwardDialog extends BaseDialog {

    private String name;

    public AwardDialog(Context context, String name){
        mContext =context;
        // This must run before initView, because findViewById only finds the tip view once
        // createDialog has set the content view.
        dialog = createDialog();
        this.name=name;
        initView();
    }

    private void initView(){
        TextView tipTextView = dialog.findViewById(R.id.tipTextView);
        tipTextView.setText(name);
    }

    @Override
    public Dialog createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.PaySuccessDialogStyle).create();
        dialog.show();
        // The context must be an Activity here, or the cast throws a ClassCastException.
        Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are set to the full display size, so the dialog covers the whole
        // screen.
        lp.width = size.x;
        lp.height = size.y;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_loading);
        return dialog;
    }

}
