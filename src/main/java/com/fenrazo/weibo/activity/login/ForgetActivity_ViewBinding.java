/*
 * Looks up ForgetActivity's views by id and sends clicks on back, hide, hides, mTextView and
 * btn_resign to the single method onViewClick, which tells them apart by the view it receives. The
 * constructor fills the target's fields and keeps each clickable view so that unbind can remove
 * its listener later. unbind may run only once; after it, every bound field on the target is null.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind treats null as the sign that they are already
   * cleared.
   */
  public ForgetActivity target;

  /**
   * Each view_ field keeps a clickable view so that unbind can remove its listener without looking
   * it up again.
   */
  public View view_back;

  public View view_hide;

  public View view_hides;

  public View view_mTextView;

  public View view_btn_resign;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text appears
    // in the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // The debouncing listener drops a repeated click that comes in before the first one has
    // finished, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide, "field 'hide' and method 'onViewClick'");
    target.hide = Utils.castView(view, R.id.hide, "field 'hide'", ImageView.class);
    view_hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hides, "field 'hides' and method 'onViewClick'");
    target.hides = Utils.castView(view, R.id.hides, "field 'hides'", ImageView.class);
    view_hides = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The input fields get no listener, so they need no matching view_ field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onViewClick'");
    target.mTextView = Utils.castView(view, R.id.mTextView, "field 'mTextView'", TextView.class);
    view_mTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    target.passOne = Utils.findRequiredViewAsType(source, R.id.passOne, "field 'passOne'", EditText.class);
    target.passTwo = Utils.findRequiredViewAsType(source, R.id.passTwo, "field 'passTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_resign, "field 'btnResign' and method 'onViewClick'");
    target.btnResign = Utils.castView(view, R.id.btn_resign, "field 'btnResign'", Button.class);
    view_btn_resign = view;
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
    ForgetActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled so that the activity no longer holds references to these
    // views.
    target.back = null;
    target.hide = null;
    target.hides = null;
    target.etPhone = null;
    target.mTextView = null;
    target.yzm = null;
    target.passOne = null;
    target.passTwo = null;
    target.btnResign = null;

    // Removing each listener breaks the link from the view back to the target.
    view_back.setOnClickListener(null);
    view_back = null;
    view_hide.setOnClickListener(null);
    view_hide = null;
    view_hides.setOnClickListener(null);
    view_hides = null;
    view_mTextView.setOnClickListener(null);
    view_mTextView = null;
    view_btn_resign.setOnClickListener(null);
    view_btn_resign = null;
  }
}
