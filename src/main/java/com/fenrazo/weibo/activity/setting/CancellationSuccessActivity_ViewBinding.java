/*
 * Connects CancellationSuccessActivity to its layout. The constructor looks up the two text views
 * by id and stores them in the activity's fields. It also hooks the back and confirm views to
 * onViewClick through debouncing listeners, and keeps those two views in fields so unbind can
 * detach their listeners. unbind may run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class CancellationSuccessActivity_ViewBinding implements Unbinder {
  public CancellationSuccessActivity target;

  public View backView;

  public View confirmView;

  @UiThread
  public CancellationSuccessActivity_ViewBinding(final CancellationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change shows up at bind time.
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.text_center, 
        "field 'mText_center'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClick'");
    confirmView = view;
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
    CancellationSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mText_center = null;
    target.mText = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
