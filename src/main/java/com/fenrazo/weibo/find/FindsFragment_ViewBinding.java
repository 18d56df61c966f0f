/*
 * Looks up the tab strip and the ViewPager by id in the given view, stores them on FindsFragment
 * and clears both on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.fenrazo.weibo.find;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;

public class FindsFragment_ViewBinding implements Unbinder {
  private FindsFragment target;

  public FindsFragment_ViewBinding(FindsFragment target, View source) {
    this.target = target;

    // Binding fails at once if either id is missing or the view found is of another type.
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytab = null;
    target.vp = null;
  }
}
