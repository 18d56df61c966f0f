/*
 * Builds a full-screen, bottom-anchored dialog from the dialog_save layout and wires up its tip
 * text and single button. Each constructor stores its arguments, then runs createDialog before
 * initView, because initView looks up views that exist only once createDialog has set the content.
 * The type chosen at construction sets the initial button label and decides whether tapping the
 * tip reports a cancel to the listener.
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

public class SaveDialog extends BaseDialog{

    private TextView mText_del;
    private Button mBtn;
    private OnDialogListener onDialogListener;
    private int type;
    private String tip;

    /**
     * With type fixed at 1, the listener is never invoked, so leaving it unset here never reaches
     * a call on it.
     */
    public SaveDialog(Context context) {

        this.mContext = context;
        this.type=1;
        this.tip="私密作品无法分享";
        dialog = createDialog();
        initView();

    }
    public SaveDialog(Context context,String tip,int type,OnDialogListener onDialogListener) {

        this.mContext = context;
        this.onDialogListener=onDialogListener;
        this.type=type;
        this.tip=tip;
        dialog = createDialog();
        initView();

    }
    private void initView() {
        ConstraintLayout cl_layout = dialog.findViewById(R.id.cl_layout);

        // Tapping the root layout closes the dialog without notifying the listener.
        cl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });


        mText_del=dialog.findViewById(R.id.text_del);
        mBtn=dialog.findViewById(R.id.btn);
        mText_del.setText(tip);
        if(type==0){
            mBtn.setText("取消");
        }else {
            mBtn.setText("确定");
        }

        mText_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only for type 0 does tapping the tip report onCancel(null) before dismissing;
                // any other type just closes.
                if(type==0){
                    onDialogListener.onCancel(null);
                }
                dismissDialog();
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }
    @Override
    public Dialog createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog).create();

        // Showing first lets AlertDialog install its own content, so the setContentView below
        // replaces it instead of being overwritten.
        dialog.show();

        // Requires an Activity context; any other Context fails this cast with ClassCastException.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window takes the full display size, so a 1080 by 1920 display gives a 1080 by 1920
        // window, with content pinned to the bottom.
        params.width = outSize.x;
        params.height = outSize.y;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);

        window.setContentView(R.layout.dialog_save);

        return dialog;

    }

    /**
     * Restyles the views from this argument rather than the type field, so the click behaviour set
     * in initView stays as constructed; then shows the dialog again.
     */
    public void showUpDialog(int type){
        if (type == 0){
            mText_del.setText("保存图片");
            mBtn.setText("取消");
            mBtn.setTextColor(mContext.getResources().getColor(R.color.warn_color));
            mBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cancel_btn));
        }else {
            mText_del.setText("私密作品不可保存本地");
            mBtn.setText("确认");
            mBtn.setTextColor(mContext.getResources().getColor(R.color.main_color));
            mBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_addteim_btn));
        }
        showDialog();

    }
}
