/*
 * Connects MyAccountActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up three required views and two clickable views, then routes both clicks
 * through debouncing listeners to onViewClick. unbind reverses all of this once: it clears the
 * fields and detaches the listeners.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  public MyAccountActivity target;

  /**
   * The clickable views are kept in fields so that unbind can remove their listeners later.
   */
  public View infoView;

  public View backView;

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.rec_vip, "field 'mRecyc'", RecyclerView.class);
    target.mRecyc_child = Utils.findRequiredViewAsType(source, R.id.scroll_secondary, "field 'mRecyc_child'", RecyclerView.class);
    target.mNote_login = Utils.findRequiredViewAsType(source, R.id.ll_acount_login, "field 'mNote_login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sample, "method 'onViewClick'");
    infoView = view;
    // The debouncing wrapper forwards the click to onViewClick, so both views share one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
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
    MyAccountActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyc = null;
    target.mRecyc_child = null;
    target.mNote_login = null;

    infoView.setOnClickListener(null);
    infoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
