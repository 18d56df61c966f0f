/*
 * Binds UpdateperActivity's back button, counter, submit button and text box, and routes both
 * buttons' clicks to onViewClicked; unbind reverses this once and throws if called again.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class UpdateperActivity_ViewBinding implements Unbinder {
  public UpdateperActivity target;

  public View backView;

  public View btnDownView;

  @UiThread
  public UpdateperActivity_ViewBinding(final UpdateperActivity target, View source) {
    this.target = target;

    View view;
    // back is found first and then cast, since it is both a field and a click target; castView
    // fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'mBtnDown' and method 'onViewClicked'");
    target.mBtnDown = Utils.castView(view, R.id.btn_down, "field 'mBtnDown'", TextView.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateperActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv1 = null;
    target.mBtnDown = null;
    target.editText = null;

    // Removing the listeners stops clicks after unbinding from reaching the activity.
    backView.setOnClickListener(null);
    backView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
  }
}
