/*
 * Looks up each view that AttentionAuthorActivity binds in the given source, casts it to its
 * declared type and assigns it to the activity's field. Only the back button gets a debouncing
 * click listener, which calls onViewClicked. unbind nulls every field, detaches that listener and
 * throws if the bindings were already cleared.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class AttentionAuthorActivity_ViewBinding implements Unbinder {
  private AttentionAuthorActivity target;

  /**
   * Only the back view is kept, because it is the only one whose listener unbind must remove.
   */
  private View viewBack;

  @UiThread
  public AttentionAuthorActivity_ViewBinding(final AttentionAuthorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when back is missing or is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'mText_center'", TextView.class);
    target.mText_new = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'mText_new'", TextView.class);
    target.mImage_new = Utils.findRequiredViewAsType(source, R.id.image_new, "field 'mImage_new'", ImageView.class);
    target.mNote_login = Utils.findRequiredViewAsType(source, R.id.note_login, "field 'mNote_login'", LinearLayout.class);
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'mRecyc'", RecyclerView.class);
    // scroll must be a ScrollBottomScrollView; the activity registers its bottom-reached listener
    // for paging.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAuthorActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mText_center = null;
    target.mText_new = null;
    target.mImage_new = null;
    target.mNote_login = null;
    target.mRecyc = null;
    target.scroll = null;
    target.refreshLayout = null;

    // Detaching the listener drops its reference back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
