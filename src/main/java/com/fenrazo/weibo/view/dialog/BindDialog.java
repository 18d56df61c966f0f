/*
 * Builds a dialog that shows a title, prefilled name and account fields and a confirm button, and
 * passes the edited values to an OnBindDialogListener. The constructor stores the strings and
 * creates the dialog at once, but it appears only when showDialog is called. Confirm reads both
 * fields, closes the dialog, and then reports the values.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.OnBindDialogListener;
import com.fenrazo.weibo.view.MyEditText;

public class BindDialog {


    private Context context;
    private Dialog dialog;
    private String title;
    private String btn;
    private String payname;
    private String payac;
    public OnBindDialogListener onDialogListener;

    public BindDialog(Context context, String title,String btn,String payname,String pay, OnBindDialogListener onDialogListener) {
        this.context = context;
        this.onDialogListener = onDialogListener;
        this.title = title;
        this.btn = btn;
        this.payname = payname;
        this.payac = pay;
        init();
    }

    private void init() {
        // The dialog is created in the constructor, so the null checks in show and dismiss pass
        // for any built instance.
        dialog = create();

    }

    public Dialog create() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Dialog myDialog = new Dialog(context, R.style.DialogNoTitle);

        View myView = inflater.inflate(R.layout.dialog_bind, null);

        myDialog.addContentView(myView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Tapping this outer layout closes the dialog without calling the listener.
        RelativeLayout layout_exit = myView.findViewById(R.id.pop_dis);
        layout_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        TextView text_title = myView.findViewById(R.id.text_title);
        text_title.setText(title);

        EditText edit_name = myView.findViewById(R.id.edit_name);
        MyEditText edit_pay = myView.findViewById(R.id.edit_pay);

        // The fields start with the values passed to the constructor; a null string shows as empty
        // text.
        edit_name.setText(payname);
        edit_pay.setText(payac);

        Button btn_sure = myView.findViewById(R.id.btn_sure);
        btn_sure.setText(btn);
        edit_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The texts are read before dismissing, and the listener runs only after the
                // dialog is closed.
                String name = edit_name.getText().toString();
                String paytxt = edit_pay.getText().toString();
                dismissDialog();
                // The account text is passed as both the second and the third argument.
                onDialogListener.onDialogConfirm(name,paytxt, paytxt);
            }

        });

        myDialog.setContentView(myView);
        return myDialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
