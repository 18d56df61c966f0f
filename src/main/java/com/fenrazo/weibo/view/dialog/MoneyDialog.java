/*
 * Shows a full-screen form for a name and a payment account, and hands both back through
 * OnDialogListener. The constructor stores the context and listener, then builds the dialog at
 * once. initView wires the close icon and the commit button. On commit, both fields must be
 * non-empty before they are packed into an Intent with extras "name" and "pay" and passed to
 * onCancel. The context must be an Activity, because the show listener casts it to one.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.TToast;

/**
 * 输入姓名和支付宝账号
 */
public class MoneyDialog extends BaseDialog {

    private OnDialogListener onDialogListener;

    /**
     * @param mContext   context
     * @param l 回调
     */
    public MoneyDialog(Context mContext, OnDialogListener l) {
        // mContext is set first because createDialog, called two lines later, inflates the layout
        // and builds the Dialog through it.
        this.mContext = mContext;
        this.onDialogListener = l;
        dialog = createDialog();
    }

    @Override
    public Dialog createDialog() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_money, null);
        Dialog dialog = new Dialog(mContext, R.style.MyEventDialog);
        dialog.addContentView(view, new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        initView(view);
        dialog.setContentView(view);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                // Casts mContext to Activity when the window appears, so any non-Activity context
                // throws ClassCastException here.
                showSoftInput((Activity) mContext);
            }
        });
        return dialog;
    }

    private void initView(View view) {
        EditText mEditName = view.findViewById(R.id.mEditName);
        EditText mEditPay = view.findViewById(R.id.mEditPay);
        ImageView close_img = view.findViewById(R.id.close_img);
        Button mBtn_commit=view.findViewById(R.id.mBtn_commit);

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        mBtn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str_name = mEditName.getText().toString();
                String str_pay = mEditPay.getText().toString();
                // TextUtils.isEmpty is true only for null or length 0, so a name of "  " passes
                // this check unchanged.
                if (TextUtils.isEmpty(str_name)){
                    TToast.show(mContext,"请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(str_pay)){
                    TToast.show(mContext,"请输入支付宝账号");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name",str_name);
                intent.putExtra("pay",str_pay);
                // The result goes out through onCancel, and this handler does not call
                // dismissDialog afterwards.
                onDialogListener.onCancel(intent);
            }
        });
    }
}
