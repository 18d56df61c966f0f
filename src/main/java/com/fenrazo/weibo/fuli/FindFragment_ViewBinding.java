/*
 * Fills eleven fields of a FindFragment from its inflated layout by resource ID and clears them on
 * unbind. No click listeners are attached, so unbind only needs to null the fields.
 */
package com.fenrazo.weibo.fuli;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Each lookup throws if its ID is missing or the view has another type, so the layout must
   * contain all eleven views with the expected types.
   */
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.mRecycFind = Utils.findRequiredViewAsType(source, R.id.mRecyc_find, "field 'mRecycFind'", RecyclerView.class);
    target.mRecyc_more = Utils.findRequiredViewAsType(source, R.id.mRecyc_more, "field 'mRecyc_more'", RecyclerView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.editSummary = Utils.findRequiredViewAsType(source, R.id.edit_summary, "field 'editSummary'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.mImageNew = Utils.findRequiredViewAsType(source, R.id.mImage_new, "field 'mImageNew'", ImageView.class);
    target.mTextNew = Utils.findRequiredViewAsType(source, R.id.mText_new, "field 'mTextNew'", TextView.class);
    target.mTextRefresh = Utils.findRequiredViewAsType(source, R.id.mText_refresh, "field 'mTextRefresh'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.mLinear, "field 'mLinear'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // target is cleared first, so unbind works once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rela = null;
    target.mRecycFind = null;
    target.mRecyc_more = null;
    target.imgSearch = null;
    target.editSummary = null;
    target.scroll = null;
    target.mImageNew = null;
    target.mTextNew = null;
    target.mTextRefresh = null;
    target.mLinear = null;
    target.refreshLayout = null;
  }
}
