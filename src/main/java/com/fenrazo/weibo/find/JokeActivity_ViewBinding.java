/*
 * Connects the four annotated view fields of JokeActivity to the views with matching IDs, and
 * clears them again on unbind. ButterKnife.bind(activity) uses the one-argument constructor, which
 * searches the window's decor view.
 */
package com.fenrazo.weibo.find;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class JokeActivity_ViewBinding implements Unbinder {
  private JokeActivity target;

  public JokeActivity_ViewBinding(JokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JokeActivity_ViewBinding(JokeActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view has a different type; the quoted field name is put
    // into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.mRecycJoke = Utils.findRequiredViewAsType(source, R.id.mRecyc_joke, "field 'mRecycJoke'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JokeActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mRecycJoke = null;
    target.scroll = null;
    target.refreshLayout = null;
  }
}
