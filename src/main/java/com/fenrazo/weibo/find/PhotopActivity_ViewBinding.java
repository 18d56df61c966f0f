/*
 * Binds the four views of PhotopActivity's layout to its fields, a refresh layout, a list, a back
 * row and a scroll view, and clears them again. The constructor looks each view up by id under the
 * source view. The one-argument form searches the window's decor view. unbind nulls both the
 * fields and the target.
 */
package com.fenrazo.weibo.find;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class PhotopActivity_ViewBinding implements Unbinder {
  private PhotopActivity target;

  public PhotopActivity_ViewBinding(PhotopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotopActivity_ViewBinding(PhotopActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class raises an exception, so
    // the layout must contain all four views with these types.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecycJoke = Utils.findRequiredViewAsType(source, R.id.mRecyc_joke, "field 'mRecycJoke'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
  }

  @Override
  public void unbind() {
    PhotopActivity target = this.target;
    // A second unbind call throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecycJoke = null;
    target.back = null;
    target.scroll = null;
  }
}
