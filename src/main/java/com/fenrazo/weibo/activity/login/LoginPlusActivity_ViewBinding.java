/*
 * Looks up the login screen's views under a layout root, stores eight of them in fields of the
 * LoginPlusActivity, and sends clicks from ten of them to its single onViewClick handler, which
 * has to tell them apart by view id. The constructor does all of the wiring at once, and unbind
 * reverses it; unbind may be called at most once per binding. Every lookup is required, so a
 * layout missing any of these ids fails inside the constructor with the quoted description in the
 * error, and no later view gets bound.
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

public class LoginPlusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public LoginPlusActivity target;

  /**
   * The ten View fields below exist only so unbind can detach each click listener; four of them
   * are the only reference to views that have no field on the activity.
   */
  public View tvLoginView;

  public View btnLoginView;

  public View hideView;

  public View wxLoginView;

  public View qqLoginView;

  public View imageView;

  public View tvForgetView;

  public View backView;

  public View yhxyView;

  public View yszcView;

  @UiThread
  public LoginPlusActivity_ViewBinding(LoginPlusActivity target, View source) {
    this.target = target;

    View view;
    // The two input fields get a typed field but no click listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // The view is fetched once and reused for both the typed field and the listener, so both refer
    // to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mText_login' and method 'onViewClick'");
    target.mText_login = Utils.castView(view, R.id.tv_login, "field 'mText_login'", TextView.class);
    tvLoginView = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending on the main thread, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide, "field 'hide' and method 'onViewClick'");
    target.hide = Utils.castView(view, R.id.hide, "field 'hide'", ImageView.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wx_login' and method 'onViewClick'");
    target.wx_login = Utils.castView(view, R.id.wx_login, "field 'wx_login'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qq_login' and method 'onViewClick'");
    target.qq_login = Utils.castView(view, R.id.qq_login, "field 'qq_login'", ImageView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onViewClick'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // From here on, views only get a listener; the activity never receives a reference to them.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'onViewClick'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClick'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPlusActivity target = this.target;
    // A second unbind lands here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the rest, so the guard holds even if a later step throws.
    this.target = null;

    // After this the activity's bound fields read as null, so its code must not use them once
    // unbound.
    target.etPhone = null;
    target.etPass = null;
    target.mText_login = null;
    target.btn_login = null;
    target.hide = null;
    target.wx_login = null;
    target.qq_login = null;
    target.mImage = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls back into the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    backView.setOnClickListener(null);
    backView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
  }
}
