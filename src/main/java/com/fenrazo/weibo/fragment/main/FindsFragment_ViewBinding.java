/*
 * Copies FindsFragment's four bound views from the inflated layout into its fields by view ID, and
 * unbind sets those fields back to null. Utils.findRequiredViewAsType throws if a view is missing
 * or has a different type, so the layout must contain all four IDs with matching types.
 */
package com.fenrazo.weibo.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;

public class FindsFragment_ViewBinding implements Unbinder {
  public FindsFragment target;

  @UiThread
  public FindsFragment_ViewBinding(FindsFragment target, View source) {
    this.target = target;

    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivAddFind = Utils.findRequiredViewAsType(source, R.id.iv_add_find, "field 'ivAddFind'", ImageView.class);
    target.ll_find = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'll_find'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindsFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail fast.
    this.target = null;

    target.mytab = null;
    target.vp = null;
    target.ivAddFind = null;
    target.ll_find = null;
  }
}
