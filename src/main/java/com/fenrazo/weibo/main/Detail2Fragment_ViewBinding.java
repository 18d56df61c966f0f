/*
 * Looks up five views of Detail2Fragment by id in its inflated layout and assigns them to its
 * fields; unbind clears them, and only once. No click listeners are attached.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class Detail2Fragment_ViewBinding implements Unbinder {
  private Detail2Fragment target;

  /**
   * source is the view inflated in onCreateView. Each lookup fails with an error naming the field
   * if the id is missing or the view has a different type.
   */
  @UiThread
  public Detail2Fragment_ViewBinding(Detail2Fragment target, View source) {
    this.target = target;

    target.mText_tip = Utils.findRequiredViewAsType(source, R.id.mText_tip, "field 'mText_tip'", TextView.class);
    target.mText_noData = Utils.findRequiredViewAsType(source, R.id.mText_noData, "field 'mText_noData'", TextView.class);
    target.mRecycDetail = Utils.findRequiredViewAsType(source, R.id.mRecyc_detail, "field 'mRecycDetail'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail2Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its old view tree once its view has been
    // destroyed.
    target.mText_tip = null;
    target.mText_noData = null;
    target.mRecycDetail = null;
    target.scroll = null;
    target.refreshLayout = null;
  }
}
