/*
 * Looks up seven required views in a given root view and stores each in a public field of a
 * WorkFragment, then clears them all in unbind, as a ButterKnife binder does. The fields are
 * assigned in a different order than in the sibling bindings, which has no effect because each
 * lookup stands alone. unbind can succeed only once for each binding.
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

public class WorkFragment_ViewBinding implements Unbinder {
  public WorkFragment target;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    // Keeping the target lets unbind clear the same fields later; its null value after unbind is
    // the only record that the binding is spent.
    this.target = target;

    // The lookup throws if the id is missing or the view is not the expected class, and names the
    // field by the quoted description.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mNoteLogin = Utils.findRequiredViewAsType(source, R.id.note_login, "field 'mNoteLogin'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mImage_new = Utils.findRequiredViewAsType(source, R.id.image_new, "field 'mImage_new'", ImageView.class);
    target.mText_new = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'mText_new'", TextView.class);
    target.mText_refresh = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'mText_refresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A repeated unbind throws rather than doing nothing, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment no longer holds any of the bound views.
    target.recyclerview = null;
    target.mNoteLogin = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.mImage_new = null;
    target.mText_new = null;
    target.mText_refresh = null;
  }
}
