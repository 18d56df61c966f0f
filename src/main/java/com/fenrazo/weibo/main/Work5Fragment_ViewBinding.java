/*
 * Binds a Work5Fragment to its layout by storing four views, found by id in source, into its
 * fields. unbind nulls those fields and releases the target.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class Work5Fragment_ViewBinding implements Unbinder {
  private Work5Fragment target;

  /**
   * A missing id or a view of another class makes the lookup throw, with the quoted field name in
   * the message.
   */
  public Work5Fragment_ViewBinding(Work5Fragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mNoteLogin = Utils.findRequiredViewAsType(source, R.id.mNote_login, "field 'mNoteLogin'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Work5Fragment target = this.target;
    // unbind clears target on its first run, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mNoteLogin = null;
    target.scroll = null;
    target.refreshLayout = null;
  }
}
