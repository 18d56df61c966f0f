/*
 * Fills ChannelFragment's seven bound view fields from an inflated layout, and clears them again,
 * through ButterKnife's Unbinder contract. The constructor looks up each view by id and assigns it
 * to the fragment. unbind nulls those fields and works only once per binding.
 */
package com.fenrazo.weibo.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class ChannelFragment_ViewBinding implements Unbinder {
  public ChannelFragment fragment;

  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name only appears in that error message.
    fragment.mRecyc_like = Utils.findRequiredViewAsType(source, R.id.recyc_like, "field 'mRecyc_like'", RecyclerView.class);
    fragment.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    fragment.mImageNew = Utils.findRequiredViewAsType(source, R.id.image_new, "field 'mImageNew'", ImageView.class);
    fragment.mTextNew = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'mTextNew'", TextView.class);
    fragment.mTextRefresh = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'mTextRefresh'", TextView.class);
    fragment.mLinear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinear'", LinearLayout.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = fragment;
    // The binding's own reference is cleared first, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Only the view fields are cleared. The adapter, list, dialog and token on the fragment are
    // left untouched.
    target.mRecyc_like = null;
    target.scroll = null;
    target.mImageNew = null;
    target.mTextNew = null;
    target.mTextRefresh = null;
    target.mLinear = null;
    target.refreshLayout = null;
  }
}
