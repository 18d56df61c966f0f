/*
 * Shows a loading dialog with an optional message line. The message and whether it is shown are
 * applied only in onCreate through initView. So setMessage and setShowMessage, which return this
 * for chaining, must be called before the dialog is first shown.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Dialog;
import android.content.Context;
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
        super(context, R.style.loading_dialog_style);
        this.mContext = context;
    }

    private void initView() {
        TextView tip_loading = findViewById(R.id.tip_loading);
        if (mIsShowMessage) {
            tip_loading.setText(mMessage);
        } else {
            tip_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容
        setContentView(R.layout.dialog_loading_layout);
        // From API 21 on, the content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        initView();
    }

    public LoadingDialog setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public LoadingDialog setShowMessage(boolean showMessage) {
        mIsShowMessage = showMessage;
        return this;
    }
}
