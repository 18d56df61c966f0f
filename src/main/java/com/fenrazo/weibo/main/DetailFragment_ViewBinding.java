/*
 * Connects a DetailFragment to the views of its inflated layout and later lets them go. The
 * constructor looks up five required views under the given root and stores each in a field of the
 * fragment; unbind clears those same fields and may run only once.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * Each lookup throws an exception naming the field if the ID is missing or the view has another
   * class, so the layout must contain all five.
   */
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    target.mText_tip = Utils.findRequiredViewAsType(source, R.id.mText_tip, "field 'mText_tip'", TextView.class);
    target.mText_noData = Utils.findRequiredViewAsType(source, R.id.mText_noData, "field 'mText_noData'", TextView.class);
    target.mRecycDetail = Utils.findRequiredViewAsType(source, R.id.mRecyc_detail, "field 'mRecycDetail'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText_tip = null;
    target.mText_noData = null;
    target.mRecycDetail = null;
    target.scroll = null;
    target.refreshLayout = null;
  }
}
