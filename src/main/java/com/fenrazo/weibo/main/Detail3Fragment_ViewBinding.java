/*
 * Binds only Detail3Fragment's list and scroll views from its inflated layout, and nulls both on
 * unbind. No click listeners are attached.
 */
package com.fenrazo.weibo.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class Detail3Fragment_ViewBinding implements Unbinder {
  private Detail3Fragment target;

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has a
   * different type.
   */
  @UiThread
  public Detail3Fragment_ViewBinding(Detail3Fragment target, View source) {
    this.target = target;

    target.mRecycDetail = Utils.findRequiredViewAsType(source, R.id.mRecyc_detail, "field 'mRecycDetail'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail3Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycDetail = null;
    target.scroll = null;
  }
}
