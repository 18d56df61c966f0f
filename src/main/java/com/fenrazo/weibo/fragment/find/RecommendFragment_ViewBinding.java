/*
 * Connects RecommendFragment's six annotated view fields to views in its inflated layout, and
 * later clears them. The constructor fills each field with a required, typed lookup in source.
 * unbind nulls the same fields and drops the fragment reference, after which the fragment's null
 * checks skip any late list responses.
 */
package com.fenrazo.weibo.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.MyRecyclerView;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  public RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, rather than
    // leaving the field null.
    target.mRecycDynameic = Utils.findRequiredViewAsType(source, R.id.mRecycDynameic, "field 'mRecycDynameic'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mImageNew = Utils.findRequiredViewAsType(source, R.id.mImageNew, "field 'mImageNew'", ImageView.class);
    target.mTextNew = Utils.findRequiredViewAsType(source, R.id.mTextNew, "field 'mTextNew'", TextView.class);
    target.mTextRefresh = Utils.findRequiredViewAsType(source, R.id.mTextRefresh, "field 'mTextRefresh'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.mLinear, "field 'mLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws instead of doing nothing. RecommendFragment.onDestroy calls it once,
    // guarded by its own null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycDynameic = null;
    target.refreshLayout = null;
    target.mImageNew = null;
    target.mTextNew = null;
    target.mTextRefresh = null;
    target.mLinear = null;
  }
}
