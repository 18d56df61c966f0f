/*
 * Connects TaskActivity's annotated fields and click handler to views in its layout through
 * ButterKnife. The constructor looks up each required view, stores it on the activity and attaches
 * click listeners for the back button and the sign-in image; unbind reverses that once.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class TaskActivity_ViewBinding implements Unbinder {
  public TaskActivity target;

  public View viewImg;

  public View viewBack;

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyc'", RecyclerView.class);
    target.mRecyc_child = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'mRecyc_child'", RecyclerView.class);
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'mText_center'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // The sign-in image is both a bound field and a click target, so one lookup serves both and
    // its reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img, "field 'mImage' and method 'onViewClick'");
    target.mImage = Utils.castView(view, R.id.img, "field 'mImage'", ImageView.class);
    viewImg = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener before reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyc = null;
    target.mRecyc_child = null;
    target.mText_center = null;
    target.tv2 = null;
    target.mImage = null;

    // Listeners are removed so the views no longer reference the activity.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
