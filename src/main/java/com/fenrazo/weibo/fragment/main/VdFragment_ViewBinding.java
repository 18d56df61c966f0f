/*
 * Binds a VdFragment to its inflated layout by looking up five required views and storing them in
 * the fragment's fields; none of them gets a listener. unbind drops the fragment reference first,
 * so a second call throws, and then nulls those fields. After unbind, the fragment's vp and cl_tip
 * fields are null.
 */
package com.fenrazo.weibo.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;

public class VdFragment_ViewBinding implements Unbinder {
  public VdFragment target;

  @UiThread
  public VdFragment_ViewBinding(VdFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field from the description string.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.mFrame_ad = Utils.findRequiredViewAsType(source, R.id.mFrame_ad, "field 'mFrame_ad'", FrameLayout.class);
    target.mFrame_ad2 = Utils.findRequiredViewAsType(source, R.id.mFrame_ad2, "field 'mFrame_ad2'", FrameLayout.class);
    target.cl_tip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'cl_tip'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.mytab = null;
    target.mFrame_ad = null;
    target.mFrame_ad2 = null;
    target.cl_tip = null;
  }
}
