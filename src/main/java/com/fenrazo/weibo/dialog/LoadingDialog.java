/*
 * A dialog that shows the loading layout, with optional tip text set through chained setters. The
 * text and the visibility flag are read only in onCreate, which runs on the first show. So
 * setMessage and setShowMessage must be called before showDialog to have any effect on the view.
 */
package com.fenrazo.weibo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrazo.weibo.R;

public class LoadingDialog extends Dialog {
    private boolean mIsShowMessage = true;
    private String mMessage;
    private Context mContext;

    public LoadingDialog(Context context) {
        super(context,R.style.PaySuccessDialogStyle);
        mContext = context;
    }

    public void showDialog(){
        show();
    }

    public void dismissDialog(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // On API 21 and above, the content is laid out behind the status bar, and the status bar
        // is made transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initView();
    }

    private void initView() {
        TextView tipTextView = (TextView)findViewById(R.id.tipTextView);
        // With the flag true and no message set, setText receives null and the view shows empty
        // text.
        if (mIsShowMessage) {
            tipTextView.setText(mMessage);
        }else {
            tipTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so calls can be chained. Called after the dialog has been created, it changes
     * only the field and not the visible text.
     */
    public LoadingDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public LoadingDialog setShowMessage(boolean isShowMessage) {
        mIsShowMessage = isShowMessage;
        return this;
    }
}
