/*
 * Shows a full-screen, centred dialog from the dialog_secret layout. Its message depends on
 * privateType, and its two buttons report back through the listener. The constructor builds the
 * window first, then stores the type and listener, and only then runs initView, which reads both.
 * Each button calls the listener before dismissing.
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
import com.fenrazo.weibo.utils.OnDialogListener;

public class SecretDialog extends BaseDialog {
    private OnDialogListener onThreeDialogListener;
    private int privateType;

    public SecretDialog(Context context, int  privateType,OnDialogListener onThreeDialogListener) {

        this.mContext = context;
        dialog = createDialog();
        this.privateType=privateType;
        this.onThreeDialogListener = onThreeDialogListener;
        initView();
    }


    private void initView() {
        TextView text_context=dialog.findViewById(R.id.text_context);
        // Only 0 and 1 set a message; any other value leaves whatever text the layout defines.
        if(privateType == 0){
            text_context.setText("私密动态为会员特殊权益，升级会员后即可使用该功能，可能获得部分收益");
        }else if(privateType == 1){
            text_context.setText("升级会员后即可使用该功能");
        }
        Button btn = dialog.findViewById(R.id.btn);

        Button goup = dialog.findViewById(R.id.goup);
        // goup reports onCancel(null) and btn reports onConfirm(null); in both cases the listener
        // runs before dismissDialog.
        goup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onThreeDialogListener.onCancel(null);
                dismissDialog();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onThreeDialogListener.onConfirm(null);
                dismissDialog();
            }
        });

    }

    @Override
    public Dialog createDialog() {

        // Shows the dialog first so setContentView replaces the AlertDialog content, then sizes
        // the window to the full display and centres it; an Activity context is required for the
        // cast.
        AlertDialog dialog = new AlertDialog.Builder(mContext,R.style.dialog).create();

        dialog.show();

        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = outSize.x;
        params.height = outSize.y;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);

        window.setContentView(R.layout.dialog_secret);

        return dialog;
    }
}
