/*
 * Fills MiniActivity's three view fields by looking them up by id in the inflated layout and
 * checking each one's type, throwing if a view is missing or of the wrong class. unbind sets these
 * fields back to null. unbind works only once, because it clears target before anything else.
 */
package com.fenrazo.weibo.activity.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;

public class MiniActivity_ViewBinding implements Unbinder {
  public MiniActivity target;

  @UiThread
  public MiniActivity_ViewBinding(MiniActivity target, View source) {
    this.target = target;

    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytab = null;
    target.vp = null;
    target.back = null;
  }
}
