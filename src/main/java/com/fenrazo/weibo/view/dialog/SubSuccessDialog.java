/*
 * Shows a full-screen, bottom-anchored dialog from the dialog_submsg layout that closes when its
 * layout is tapped or, after showDialog, by itself two seconds later. showDialog queues a delayed
 * message on the handler, and the handler's callback dismisses the dialog. dismissDialog clears
 * every pending message, so closing early cancels the timer.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseDialog;

public class SubSuccessDialog extends BaseDialog{

    private Context mContext;



    // Dismisses the dialog when the delayed message arrives
    private android.os.Handler handler = new android.os.Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            dismissDialog();
            return false;
        }
    });

    public SubSuccessDialog(Context context) {

        this.mContext = context;
        // createDialog already calls show(), so the dialog is visible after construction, but the
        // two-second timer starts only when showDialog is called.
        dialog = createDialog();
        initView();
    }

    private void initView() {
        LinearLayout linear_layout = dialog.findViewById(R.id.linear_layout);


        linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public Dialog createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext,R.style.dialog).create();

        dialog.show();

        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = outSize.x;
        params.height = outSize.y;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);

        window.setContentView(R.layout.dialog_submsg);

        return dialog;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        if(handler!=null){
            // A null token removes every queued message and callback, so a pending auto-dismiss
            // cannot fire after the dialog is closed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showDialog() {
        super.showDialog();

        if(handler!=null){
          // The callback ignores the message code 1 and dismisses the dialog 2000 ms later.
          handler.sendEmptyMessageDelayed(1,2000);
        }
    }
}
