/*
 * Shows a full-screen bottom confirmation sheet whose message, action text colour and cancel label
 * depend on type. Type 0 lifts a restriction, 1 deletes a comment, 2 unfollows, and 3 removes an
 * item from favourites. Tapping the action text reports to the listener through onCancel and
 * dismisses; the cancel button and the root layout only dismiss.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnDialogListener;

public class RelieveDialog extends BaseDialog {

    private OnDialogListener onDialogListener;
    /**
     * Chooses the texts in initView. Values other than 0 to 3 leave the layout's own texts and
     * colours unchanged.
     */
    private int type;

    public RelieveDialog(Context mContext, int type, OnDialogListener onDialogListener) {
        this.mContext = mContext;
        this.onDialogListener = onDialogListener;
        this.type = type;
        // The dialog must exist, with its content view set, before initView looks up cl_root,
        // tv_tip, tv_yue and btn_set.
        this.dialog = createDialog();
        initView();
    }

    private void initView() {
        ConstraintLayout mLayout = dialog.findViewById(R.id.cl_root);
        TextView mTvMsg = dialog.findViewById(R.id.tv_tip);
        TextView mYue = dialog.findViewById(R.id.tv_yue);
        Button mQuxiao = dialog.findViewById(R.id.btn_set);

        // Only type 1 colours the action with red3, while the other three use red. Only type 3
        // gives the cancel button a different label from the rest.
        if (type == 0) {
            mTvMsg.setText("解除后，对方可以评论、喜欢你的动态");
            mYue.setText("解除");
            mYue.setTextColor(mContext.getResources().getColor(R.color.red));
            mQuxiao.setText("取消");
        } else if (type == 1) {
            mTvMsg.setText("删除评论后，评论下所有的回复都会被删除");
            mYue.setText("删除评论");
            mYue.setTextColor(mContext.getResources().getColor(R.color.red3));
            mQuxiao.setText("取消");
        } else if (type == 2) {
            mTvMsg.setText("取消关注后不能及时观看TA的动态");
            mYue.setText("取消关注");
            mYue.setTextColor(mContext.getResources().getColor(R.color.red));
            mQuxiao.setText("取消");
        } else if (type == 3) {
            mTvMsg.setText( "取消后，不再收藏列表内");
            mYue.setText("取消收藏");
            mYue.setTextColor(mContext.getResources().getColor(R.color.red));
            mQuxiao.setText("再想想");
        }


        mYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onCancel, passed null, is the only callback this dialog fires, and it runs
                // before the dismissal, so the listener must be non-null.
                onDialogListener.onCancel(null);
                dismissDialog();
            }
        });

        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // Tapping the full-screen root area dismisses without notifying the listener, the same as
        // the cancel button.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

    }

    @Override
    public Dialog createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialogTheme).create();
        dialog.show();
        // mContext must be an Activity, or this cast throws ClassCastException.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        Point point = new Point();
        display.getSize(point);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = point.x;
        lp.height = point.y;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_relieve);
        return dialog;
    }
}
