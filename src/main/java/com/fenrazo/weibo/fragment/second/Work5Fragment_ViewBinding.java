/*
 * Connects a Work5Fragment to its layout in the ButterKnife way. The constructor finds seven
 * required views by id in the given root and stores them in the fragment's public fields. unbind
 * clears the same fields. Calling unbind a second time throws, because the stored target is then
 * null.
 */
package com.fenrazo.weibo.fragment.second;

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

public class Work5Fragment_ViewBinding implements Unbinder {
  public Work5Fragment target;

  @UiThread
  public Work5Fragment_ViewBinding(Work5Fragment target, View source) {
    // The target is kept here so that unbind can reach it; setting it back to null is what marks
    // the binding as spent.
    this.target = target;

    // Each lookup throws at once if the layout lacks the id or the view is of another class, with
    // the quoted field name in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mNoteLogin = Utils.findRequiredViewAsType(source, R.id.note_login, "field 'mNoteLogin'", LinearLayout.class);
    target.mImage_new = Utils.findRequiredViewAsType(source, R.id.image_new, "field 'mImage_new'", ImageView.class);
    target.mText_new = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'mText_new'", TextView.class);
    target.mText_refresh = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'mText_refresh'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Work5Fragment target = this.target;
    // Guards against a repeated unbind, which would otherwise run silently against a fragment that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's hold on the views, so code that runs after
    // unbind sees null rather than a detached view.
    target.recyclerview = null;
    target.mNoteLogin = null;
    target.mImage_new = null;
    target.mText_new = null;
    target.mText_refresh = null;
    target.scroll = null;
    target.refreshLayout = null;
  }
}
