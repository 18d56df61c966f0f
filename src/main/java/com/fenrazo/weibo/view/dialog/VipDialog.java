/*
 * Builds a full-screen prompt from the viplayout layout with three tap targets. Tapping the
 * background container or the cancel image only closes it. Tapping the name text opens
 * OpenVipActivity first and then closes the dialog.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.OpenVipActivity;
import com.fenrazo.weibo.base.BaseDialog;

public class VipDialog extends BaseDialog {

    public VipDialog(Context context) {
        // mContext has to be assigned before createDialog runs, because createDialog inflates the
        // layout and builds the Dialog through it.
        mContext = context;
        dialog = createDialog();
    }

    @Override
    public Dialog createDialog() {
        View v = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.viplayout, null);
        Dialog dialog = new Dialog(mContext, R.style.LessonDialog);
        dialog.addContentView(v, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));

        // The listeners are attached to the inflated view while it is being built. They run only
        // on later taps, after the constructor has stored the returned dialog.
        initView(v);

        dialog.setContentView(v);
        return dialog;
    }

    private void initView(View v) {


        v.findViewById(R.id.mContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismissDialog();
            }
        });

        TextView txt_name = v.findViewById(R.id.txt_name);
        ImageView text_cancel = v.findViewById(R.id.text_cancel);
        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen is launched from the dialog's own context, and the dialog is
                // closed only after that.
                mContext.startActivity(new Intent(mContext, OpenVipActivity.class));
                dismissDialog();
            }
        });

        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

    }

}
