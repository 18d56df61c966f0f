/*
 * Wires the views of a LoginActivity layout to its fields and click handling, and later undoes
 * that wiring. The constructor looks up each required view under source. Where the activity keeps
 * a field for a view, it casts the view into that field. It keeps every clickable view in a field
 * of this class and gives it a debouncing listener that forwards the click to target.onViewClick.
 * unbind reverses all of this and may run only once per instance.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  public LoginActivity target;

  /**
   * Each View field below holds a clickable view only so unbind can remove its listener; the last
   * four have no matching field on the activity.
   */
  public View mTextViewView;

  public View btnLoginView;

  public View wxLoginView;

  public View qqLoginView;

  public View mImageView;

  public View mTextLoginplusView;

  public View backView;

  public View yhxyView;

  public View yszcView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted text names the binding in the error raised when the id is absent from source or
    // the view has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // One local is reused for every clickable view: it is found, cast into the activity field
    // where one exists, stored in this class and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onViewClick'");
    target.mTextView = Utils.castView(view, R.id.mTextView, "field 'mTextView'", TextView.class);
    mTextViewView = view;
    // A DebouncingOnClickListener calls doClick only while no other debounced click is pending, so
    // a fast double tap reaches onViewClick once.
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
    mImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // From here on the views get a listener but no activity field, so only this class holds them.
    view = Utils.findRequiredView(source, R.id.mText_loginplus, "method 'onViewClick'");
    mTextLoginplusView = view;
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

  /**
   * target is nulled before anything else is cleared, so a second call throws
   * IllegalStateException without touching any field.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPass = null;
    target.mTextView = null;
    target.btn_login = null;
    target.wx_login = null;
    target.qq_login = null;
    target.mImage = null;

    // Each anonymous listener captured target, so it is detached before the field is dropped;
    // otherwise the view would still reach the activity.
    mTextViewView.setOnClickListener(null);
    mTextViewView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    mImageView.setOnClickListener(null);
    mImageView = null;
    mTextLoginplusView.setOnClickListener(null);
    mTextLoginplusView = null;
    backView.setOnClickListener(null);
    backView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
  }
}
