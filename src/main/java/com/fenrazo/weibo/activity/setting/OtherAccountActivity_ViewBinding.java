/*
 * Connects OtherAccountActivity's annotated fields to views under a root view, and routes clicks
 * on three of them to its onViewClick through debouncing listeners. mText_bind and btn_complet are
 * both fields and click targets, while back only gets a listener. unbind clears the activity's
 * fields, detaches all three listeners and throws if called a second time.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.fenrazo.weibo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherAccountActivity_ViewBinding implements Unbinder {
  public OtherAccountActivity target;

  /**
   * Views that received listeners here, kept so unbind can remove them.
   */
  public View bindTextView;

  public View completeButtonView;

  public View backView;

  @UiThread
  public OtherAccountActivity_ViewBinding(OtherAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is missing under source.
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.mText_center, "field 'mText_center'", TextView.class);
    // mText_bind is looked up once, then cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.mText_bind, "field 'mText_bind' and method 'onViewClick'");
    target.mText_bind = Utils.castView(view, R.id.mText_bind, "field 'mText_bind'", TextView.class);
    bindTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complet, "field 'btn_complet' and method 'onViewClick'");
    target.btn_complet = Utils.castView(view, R.id.btn_complet, "field 'btn_complet'", Button.class);
    completeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // back is not stored on the activity; only its listener is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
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
    OtherAccountActivity target = this.target;
    // Guards against clearing twice; target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText_center = null;
    target.mText_bind = null;
    target.btn_complet = null;
    target.right = null;

    bindTextView.setOnClickListener(null);
    bindTextView = null;
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
