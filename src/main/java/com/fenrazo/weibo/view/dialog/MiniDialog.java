/*
 * Builds a dialog whose open button starts MiniActivity and closes the dialog. The background and
 * the close icon only dismiss it. The constructor builds the dialog through createDialog, which
 * inflates the layout and wires these clicks, but it does not show it.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.video.MiniActivity;
import com.fenrazo.weibo.base.BaseDialog;

public class MiniDialog extends BaseDialog {


    public MiniDialog(Context mContext) {
        this.mContext = mContext;
        // createDialog calls initView, which reads mContext, so mContext must be assigned before
        // this call.
        dialog = createDialog();

    }

    private void initView(View view) {
        ConstraintLayout cl_dialog = view.findViewById(R.id.cl_dialog);
        cl_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        TextView mTxt_open = view.findViewById(R.id.mTxt_____);
        ImageView mImage_guanbi = view.findViewById(R.id.mImage_guanbi);
        mTxt_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before the dialog is dismissed.
                mContext.startActivity(new Intent(mContext, MiniActivity.class));
                dismissDialog();
            }
        });
        mImage_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public Dialog createDialog() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_mini, null);
        // 对话框
        Dialog dialog = new Dialog(mContext, R.style.DialogNoTitle);
        dialog.addContentView(view, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        dialog.setContentView(view);
        return dialog;
    }


}
