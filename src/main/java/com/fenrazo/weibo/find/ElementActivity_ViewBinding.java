/*
 * Binds ElementActivity's view fields from its layout and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the lookup root, so it has to run after
 * setContentView has installed the layout. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.fenrazo.weibo.find;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class ElementActivity_ViewBinding implements Unbinder {
  private ElementActivity target;

  public ElementActivity_ViewBinding(ElementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElementActivity_ViewBinding(ElementActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the stated type,
    // and the quoted field name appears in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.mRelaOrder = Utils.findRequiredViewAsType(source, R.id.mRela_order, "field 'mRelaOrder'", RelativeLayout.class);
    target.mRelaTimes = Utils.findRequiredViewAsType(source, R.id.mRela_times, "field 'mRelaTimes'", RelativeLayout.class);
    target.mRecycJoke = Utils.findRequiredViewAsType(source, R.id.mRecyc_joke, "field 'mRecycJoke'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTextTiyle = Utils.findRequiredViewAsType(source, R.id.mText_tiyle, "field 'mTextTiyle'", TextView.class);
  }

  @Override
  public void unbind() {
    ElementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail the check above.
    this.target = null;

    target.back = null;
    target.mRelaOrder = null;
    target.mRelaTimes = null;
    target.mRecycJoke = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.mTextTiyle = null;
  }
}
