/*
 * Binds FansActivity's five view fields to views under a root view and sends clicks on the back
 * view to onViewClick; unbind nulls those fields, removes the listener, and throws if called
 * twice.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;

public class FansActivity_ViewBinding implements Unbinder {
  public FansActivity target;

  public View viewBack;

  /**
   * Every lookup is required, so the layout must contain all six ids with compatible types or
   * construction throws.
   */
  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'mText_center'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mNote_login = Utils.findRequiredViewAsType(source, R.id.note_login, "field 'mNote_login'", LinearLayout.class);
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'mRecyc'", RecyclerView.class);
    target.mTextNew = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'mTextNew'", TextView.class);
    // The back view has no activity field, so viewBack is the binder's only reference to it and
    // the one unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    viewBack = view;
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
    FansActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText_center = null;
    target.refreshLayout = null;
    target.mNote_login = null;
    target.mRecyc = null;
    target.mTextNew = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
