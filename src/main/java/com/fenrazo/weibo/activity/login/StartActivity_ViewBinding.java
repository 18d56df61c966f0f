/*
 * Assigns the splash screen's container and two logo images from the layout root to
 * StartActivity's fields, failing in the constructor if any id is missing. unbind nulls them; no
 * listeners are attached, so there is nothing to detach.
 */
package com.fenrazo.weibo.activity.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class StartActivity_ViewBinding implements Unbinder {
  public StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.app_meiying_logo = Utils.findRequiredViewAsType(source, R.id.app_meiying_logo, "field 'app_meiying_logo'", ImageView.class);
    target.ivlogo = Utils.findRequiredViewAsType(source, R.id.ivlogo, "field 'ivlogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // Calling unbind twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.app_meiying_logo = null;
    target.ivlogo = null;
  }
}
