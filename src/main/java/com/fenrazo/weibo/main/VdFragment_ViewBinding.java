/*
 * Fills the fragment's view fields from its layout and clears them again. The constructor looks up
 * each view by id under the given source view and casts it to the field's type.
 * Utils.findRequiredViewAsType fails with an exception naming the field if a view is absent or of
 * another type, so the layout must contain all ten ids. After unbind the fragment's fields are
 * null, and a second unbind is an error.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.util.view.CircleProgressbar;

public class VdFragment_ViewBinding implements Unbinder {
  private VdFragment target;

  public VdFragment_ViewBinding(VdFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.mFrame_ad = Utils.findRequiredViewAsType(source, R.id.mFrame_ad, "field 'mFrame_ad'", FrameLayout.class);
    target.mFrame_ad2 = Utils.findRequiredViewAsType(source, R.id.mFrame_ad2, "field 'mFrame_ad2'", FrameLayout.class);
    // The field circleProgressbar is filled from the view with id tv_red_progress, so renaming
    // either side means keeping this pairing.
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.tv_red_progress, "field 'circleProgressbar'", CircleProgressbar.class);
    target.mCl_money = Utils.findRequiredViewAsType(source, R.id.mCl_money, "field 'mCl_money'", ConstraintLayout.class);
    target.mCl_time = Utils.findRequiredViewAsType(source, R.id.mCl_time, "field 'mCl_time'", ConstraintLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.mText_adnum = Utils.findRequiredViewAsType(source, R.id.mText_adnum, "field 'mText_adnum'", TextView.class);
    target.mText_money = Utils.findRequiredViewAsType(source, R.id.mText_money, "field 'mText_money'", TextView.class);
  }

  @Override
  public void unbind() {
    VdFragment target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the fragment,
    // while the local copy is still used to null each field.
    this.target = null;

    target.vp = null;
    target.mytab = null;
    target.mFrame_ad = null;
    target.mFrame_ad2 = null;
    target.circleProgressbar = null;
    target.mCl_money = null;
    target.mCl_time = null;
    target.rl = null;
    target.mText_adnum = null;
    target.mText_money = null;
  }
}
