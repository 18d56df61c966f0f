/*
 * Attaches the three views of a MiniPhotoFragment from a root view and detaches them again. The
 * constructor looks up each view by id and type, and findRequiredViewAsType throws if one is
 * missing or of the wrong type. unbind sets the fields back to null and forgets the fragment, so a
 * second call throws instead of clearing twice.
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

public class MiniPhotoFragment_ViewBinding implements Unbinder {
  public MiniPhotoFragment target;

  @UiThread
  public MiniPhotoFragment_ViewBinding(MiniPhotoFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing.
    target.mNote_login = Utils.findRequiredViewAsType(source, R.id.mNote_login, "field 'mNote_login'", LinearLayout.class);
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.mRecyc, "field 'mRecyc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniPhotoFragment target = this.target;
    // target is set to null right after this check, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNote_login = null;
    target.mRecyc = null;
    target.refreshLayout = null;
  }
}
