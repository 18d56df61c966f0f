/*
 * Assigns the fragment's three bound view fields from the inflated layout and clears them again on
 * unbind. The fragment keeps the instance returned by ButterKnife.bind in onCreateView as its
 * unbinder and calls unbind in onDestroy.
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

public class ElementVideoFragment_ViewBinding implements Unbinder {
  public ElementVideoFragment target;

  @UiThread
  public ElementVideoFragment_ViewBinding(ElementVideoFragment target, View source) {
    this.target = target;

    target.mNote_login = Utils.findRequiredViewAsType(source, R.id.ll_note_login_video , "field 'mNote_login'", LinearLayout.class);
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRecyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLa_video, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElementVideoFragment target = this.target;
    // target is cleared by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNote_login = null;
    target.mRecyc = null;
    target.refreshLayout = null;

  }
}
