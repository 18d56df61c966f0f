/*
 * Assigns ElementPhotoFragment's three bound views (the empty-state layout, the list and the
 * refresh layout) from an inflated layout, and clears them again. Each id is required, and unbind
 * can be called only once per binding.
 */
package com.fenrazo.weibo.fragment.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;

public class ElementPhotoFragment_ViewBinding implements Unbinder {
  public ElementPhotoFragment fragment;

  @UiThread
  public ElementPhotoFragment_ViewBinding(ElementPhotoFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted field name is used only in that error message.
    fragment.mNote_login = Utils.findRequiredViewAsType(source, R.id.note_login, "field 'mNote_login'", LinearLayout.class);
    fragment.mRecyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'mRecyc'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElementPhotoFragment target = fragment;
    // The reference is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mNote_login = null;
    target.mRecyc = null;
    target.refreshLayout = null;
  }
}
