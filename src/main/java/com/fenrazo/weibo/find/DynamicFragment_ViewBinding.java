/*
 * Binds DynamicFragment's view fields by looking up each required id in the inflated layout, and
 * clears them again on unbind. The constructor must run before the fragment touches any of these
 * fields. unbind may run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.fenrazo.weibo.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * findRequiredViewAsType fails at bind time if the id is absent from source or the view is of
   * another type; the quoted field name goes into that error message.
   */
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.mRecycDynameic = Utils.findRequiredViewAsType(source, R.id.mRecyc_dynameic, "field 'mRecycDynameic'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mImageNew = Utils.findRequiredViewAsType(source, R.id.mImage_new, "field 'mImageNew'", ImageView.class);
    target.mTextNew = Utils.findRequiredViewAsType(source, R.id.mText_new, "field 'mTextNew'", TextView.class);
    target.mTextRefresh = Utils.findRequiredViewAsType(source, R.id.mText_refresh, "field 'mTextRefresh'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.mLinear, "field 'mLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as spent, so any later unbind fails the
    // check above.
    this.target = null;

    target.mRecycDynameic = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.mImageNew = null;
    target.mTextNew = null;
    target.mTextRefresh = null;
    target.mLinear = null;
  }
}
