/*
 * Connects BindPhoneActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each id under source, casts it, stores it on the target, and routes clicks
 * on back, mTextView and btn_bind to onViewClicked through debounced listeners. unbind reverses
 * this once, nulling the target's fields and detaching the three listeners; a second call throws.
 */
package com.fenrazo.weibo.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is missing from the
        // layout, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // Kept here so unbind can still detach the listener after the target's own field has been
        // nulled.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two edit fields take no clicks, so they are found and cast in one call and not kept
        // on this object.
        target.mEdit_phone = Utils.findRequiredViewAsType(source, R.id.mEdit_phone, "field 'mEdit_phone'", EditText.class);
        target.mEdit_code = Utils.findRequiredViewAsType(source, R.id.mEdit_code, "field 'mEdit_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onViewClicked'");
        target.mTextView = Utils.castView(view, R.id.mTextView, "field 'mTextView'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onViewClicked'");
        target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // this.target is cleared right after the check, so a second unbind fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mEdit_phone = null;
        target.mEdit_code = null;
        target.mTextView = null;
        target.btn_bind = null;

        backView.setOnClickListener(null);
        backView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        bindView.setOnClickListener(null);
        bindView = null;
    }

    public View backView;
    public View sendCodeView;
    public View bindView;

}
