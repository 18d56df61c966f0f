/*
 * Shows a full-screen, bottom-anchored dialog that displays the private_tip text. Inside that
 * text, the fuwu and yinsi substrings are coloured with color_main and made clickable, and each
 * opens Main2Activity with its own url extra. The constructor stores the context and listener,
 * builds and shows the window through createDialog, and then wires the views in initView, which
 * needs the content view to be set already. The confirm and cancel texts report to the
 * OnDialogListener and then dismiss through the base class.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.setting.Main2Activity;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnDialogListener;

public class PrivateDialog extends BaseDialog {

    /**
     * Receives onConfirm or onCancel, each time with a null argument, so it must be non-null
     * before either text is tapped.
     */
    private OnDialogListener onDialogListener;

    public PrivateDialog(Context mContext, OnDialogListener onDialogListener) {
        this.mContext = mContext;
        this.onDialogListener = onDialogListener;
        // createDialog must run before initView, because it sets the content view, and
        // findViewById on the dialog only finds tv_confirm, tv_cancel and tv_msg after that.
        this.dialog = createDialog();
        initView();
    }

    private void initView() {
        TextView mConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView mCancel = dialog.findViewById(R.id.tv_cancel);
        TextView mTip = dialog.findViewById(R.id.tv_msg);
        String text = mContext.getResources().getString(
                R.string.private_tip);
        String fuwu = mContext.getResources().getString(R.string.fuwu);
        String yinsi = mContext.getResources().getString(R.string.yinsi);
        // Both substrings must occur in the tip text. If either is absent, indexOf returns -1 and
        // the setSpan calls below throw IndexOutOfBoundsException. Only the first occurrence of
        // each is styled.
        int fuwuStart = text.indexOf(fuwu);
        int yinsiStart = text.indexOf(yinsi);
        SpannableString spannableString = new SpannableString(text);
        //设置可点击的文本颜色
        spannableString.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.color_main)),
                fuwuStart, fuwuStart + fuwu.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.color_main)),
                yinsiStart, yinsiStart + yinsi.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //添加点击事件
        spannableString.setSpan(new ClickableSpan() {//相当于超链接可设置文本下划线，字体颜色等
            // Starts Main2Activity from mContext, which createDialog already requires to be an
            // Activity, so no new-task flag is needed.
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, Main2Activity.class);
                intent.putExtra("url", "http://www.myapp.example/privacy/");
                mContext.startActivity(intent);
            }

            // Drops the underline. Because the default ClickableSpan drawing is not called, the
            // link colour is not applied either, and the ForegroundColorSpan colour stays visible.
            public void updateDrawState(TextPaint ds) {//改变文本的一些状态
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, fuwuStart, fuwuStart + fuwu.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {//相当于超链接可设置文本下划线，字体颜色等
            // Same behaviour for the yinsi text, but with a different url extra.
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, Main2Activity.class);
                intent.putExtra("url", "http://www.myapp.example/mm/user2.html");
                mContext.startActivity(intent);
            }

            public void updateDrawState(TextPaint ds) {//改变文本的一些状态
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, yinsiStart, yinsiStart + yinsi.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        mTip.setMovementMethod(LinkMovementMethod.getInstance());//点击生效
        mTip.setText(spannableString);//显示

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before dismissal, so it runs while the dialog is still
                // open.
                onDialogListener.onConfirm(null);
                dismissDialog();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogListener.onCancel(null);
                dismissDialog();
            }
        });
    }

    @Override
    public Dialog createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialogTheme).create();
        // The dialog is shown before its window is configured, so the size, gravity and content
        // view set below apply after AlertDialog has installed its own layout.
        dialog.show();
        // mContext must be an Activity; any other Context throws ClassCastException on this cast.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        Point point = new Point();
        display.getSize(point);
        Window window = dialog.getWindow();
        // The same style resource serves both as the dialog theme and as the window animation.
        window.setWindowAnimations(R.style.CustomDialogTheme); //添加动画
        // An outside tap closes the dialog without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full display size and is anchored to the bottom; for example, a
        // 1080 x 2340 display gives a 1080 x 2340 window.
        lp.width = point.x;
        lp.height = point.y;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_private_layout);
        return dialog;
    }

    public void showUpDialog(int width) {
        showDialog();
    }
}
