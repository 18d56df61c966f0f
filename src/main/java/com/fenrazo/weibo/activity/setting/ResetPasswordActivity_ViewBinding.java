/*
 * Wires ResetPasswordActivity's fields and its three tappable views to the views found under
 * source, and undoes all of it in unbind. The resend text, the complete button and the back icon
 * each get a DebouncingOnClickListener that forwards the clicked view to onViewClick, which
 * switches on its id. Holding those three views in fields lets unbind detach their listeners after
 * it nulls the activity's fields.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

/**
 * @ClassName ResetPasswordActivity_ViewBinding
 * @Description 重置密码_注销账户 页面。
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    public ResetPasswordActivity target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    public View sendCodeView;// 发送验证码
    public View completeView;// 完成
    public View backView;// 返回按钮

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;

        target.mText_center = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'mText_center'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
        // One lookup serves both the mTextView field and the click listener; castView then checks
        // that the view is a TextView.
        View viewId = Utils.findRequiredView(source, R.id.text_view, "field 'mTextView' and method 'onViewClick'");
        target.mTextView = Utils.castView(viewId, R.id.text_view, "field 'mTextView'", TextView.class);
        sendCodeView = viewId;
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the main thread
        // re-enables clicks, so a quick double tap sends one request.
        viewId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        viewId = Utils.findRequiredView(source, R.id.btn_complet, "field 'btnComplet' and method 'onViewClick'");
        target.btnComplet = Utils.castView(viewId, R.id.btn_complet, "field 'btnComplet'", Button.class);
        completeView = viewId;
        viewId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.passOne = Utils.findRequiredViewAsType(source, R.id.pass_one, "field 'passOne'", EditText.class);
        target.hide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hide'", ToggleButton.class);
        target.passTwo = Utils.findRequiredViewAsType(source, R.id.pass_two, "field 'passTwo'", EditText.class);
        target.hides = Utils.findRequiredViewAsType(source, R.id.hides, "field 'hides'", ToggleButton.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.cl_pass = Utils.findRequiredViewAsType(source, R.id.cl_pass, "field 'cl_pass'", ConstraintLayout.class);
        // The back icon has no field; it is looked up only to receive the click listener.
        viewId = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        backView = viewId;
        viewId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target;
        if ((target = this.target) == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.mText_center = null;
        target.number = null;
        target.pass = null;
        target.mTextView = null;
        target.btnComplet = null;
        target.passOne = null;
        target.hide = null;
        target.passTwo = null;
        target.hides = null;
        target.ll_code = null;
        target.cl_pass = null;
        // Removing the listeners stops the views from holding references to this binding and,
        // through the listeners, to the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
