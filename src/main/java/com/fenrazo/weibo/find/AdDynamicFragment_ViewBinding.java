/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor assigns each field from the source view, checking
 * that the view exists and has the field's type. unbind nulls the stored target first, so every
 * binding is cleared exactly once.
 */
package com.fenrazo.weibo.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class AdDynamicFragment_ViewBinding implements Unbinder {
  private AdDynamicFragment target;

  @UiThread
  public AdDynamicFragment_ViewBinding(AdDynamicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view is of another type.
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
    AdDynamicFragment target = this.target;
    // A second unbind finds the target already null and throws, because the line below clears it
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout. The
    // fields must not be used after unbind.
    target.mRecycDynameic = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.mImageNew = null;
    target.mTextNew = null;
    target.mTextRefresh = null;
    target.mLinear = null;
  }
}
