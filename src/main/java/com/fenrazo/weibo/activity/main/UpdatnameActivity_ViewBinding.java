/*
 * Binds UpdatnameActivity's back button, name box and submit button, and sends both buttons'
 * clicks to onViewClicked; unbind undoes this and may run only once.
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

public class UpdatnameActivity_ViewBinding implements Unbinder {
  public UpdatnameActivity target;

  public View backView;

  public View btnDownView;

  @UiThread
  public UpdatnameActivity_ViewBinding(final UpdatnameActivity target, View source) {
    this.target = target;

    View view;
    // back is found and then cast because it is both a field and a click target; a missing id or a
    // view that is not a TextView throws.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name box is only a field and has no listener.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'mBtnDown' and method 'onViewClicked'");
    target.mBtnDown = Utils.castView(view, R.id.btn_down, "field 'mBtnDown'", TextView.class);
    btnDownView = view;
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
    // The local copy lets the fields be cleared after target is nulled; a null target means the
    // bindings were already cleared.
    UpdatnameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editName = null;
    target.mBtnDown = null;

    // Detaching the listeners stops later clicks from calling into the activity.
    backView.setOnClickListener(null);
    backView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
  }
}
