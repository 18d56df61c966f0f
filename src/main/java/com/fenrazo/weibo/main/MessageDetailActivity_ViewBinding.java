/*
 * Binds MessageDetailActivity's six view fields to the views with matching ids under a root view,
 * and unbind clears them again.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The window's decor view serves as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw with the field name, so the
    // layout must contain all six views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.text_head = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'text_head'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mImageNew = Utils.findRequiredViewAsType(source, R.id.mImage_new, "field 'mImageNew'", ImageView.class);
    target.mTextNew = Utils.findRequiredViewAsType(source, R.id.mText_new, "field 'mTextNew'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.mLinear, "field 'mLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target is nulled below, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.text_head = null;
    target.recycle = null;
    target.mImageNew = null;
    target.mTextNew = null;
    target.mLinear = null;
  }
}
