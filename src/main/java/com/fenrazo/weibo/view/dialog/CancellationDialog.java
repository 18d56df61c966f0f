/*
 * Shows a modal two-button dialog that can be left only through its buttons and reports the choice
 * to an OnVersionDialogListener. The constructor builds the dialog at once and keeps it in its own
 * field, and showDialog and dismissDialog act on that field. Either button closes the dialog first
 * and then calls onUpdate or onCancel.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnVersionDialogListener;

public class CancellationDialog extends BaseDialog {

    private Context context;
    public OnVersionDialogListener onDialogListener;
    /**
     * This private field hides the dialog field that BaseDialog gives its subclasses, so the
     * overrides below act on this one.
     */
    private Dialog dialog;


    public CancellationDialog(Context context, OnVersionDialogListener onDialogListener) {
        this.context = context;
        this.onDialogListener = onDialogListener;
        this.dialog = createDialog();
    }

    @Override
    public Dialog createDialog() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Dialog myDialog = new Dialog(context, R.style.DialogNoTitle);
        View myView = inflater.inflate(R.layout.dialog_cancellation, null);

        myDialog.addContentView(myView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //按返回键或点击外面是否隐藏
        myDialog.setCanceledOnTouchOutside(false);//点外面不隐藏

        myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Consuming BACK stops it from cancelling the dialog; together with outside
                // touches being off, this leaves the buttons as the only way to close it. Other
                // keys return false and are handled as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        || keyCode == KeyEvent.KEYCODE_HOME) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });

        Button update = myView.findViewById(R.id.btn_update);
        Button cancel = myView.findViewById(R.id.btn_cancel);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is already closed when onUpdate runs, and the same holds for onCancel
                // below.
                dismissDialog();
                onDialogListener.onUpdate();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                onDialogListener.onCancel();
            }
        });
        // The same view added above is set again as the whole content of the dialog.
        myDialog.setContentView(myView);
        return myDialog;
    }


    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
