/*
 * Fills CollectionActivity's view fields from the inflated layout by id, checking each view's
 * type, and nulls them again in unbind. It sets no listeners, since the activity wires its back
 * button itself. unbind clears target first and throws IllegalStateException on a second call, so
 * each binding can be unbound once.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  public CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.tab, 
        "field 'mytab'", SlidingTabLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.text_center, 
        "field 'mText_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is nulled before the fields so a repeated unbind is caught by the check above.
    this.target = null;

    target.vp = null;
    target.mytab = null;
    target.back = null;
    target.mText_center = null;
  }
}
