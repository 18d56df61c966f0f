/*
 * Looks up the five views VideosActivity needs by id, casts each to its expected type and stores
 * it in the activity's fields; unbind nulls them again. No listeners are attached here, since the
 * activity sets its own menu click handler. A second unbind throws, because the first clears
 * target.
 */
package com.fenrazo.weibo.activity.find;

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
import com.fenrazo.weibo.view.myvideo.VideoMyPlayer;

public class VideosActivity_ViewBinding implements Unbinder {
  public VideosActivity target;

  @UiThread
  public VideosActivity_ViewBinding(VideosActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mText_tag = Utils.findRequiredViewAsType(source, R.id.mText_tag, "field 'mText_tag'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideoPlayer, "field 'mVideoPlayer'", VideoMyPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu = null;
    target.mytab = null;
    target.vp = null;
    target.mText_tag = null;
    target.mVideoPlayer = null;
  }
}
