/*
 * Wires a TagActivity to its inflated layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. Four image views also get a debouncing click listener
 * that forwards to the activity's onViewClick. Those four views are kept here as well, so that
 * unbind can detach their listeners after clearing the activity's fields. A second unbind call
 * throws, because the first one nulls target.
 */
package com.fenrazo.weibo.activity.find;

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
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class TagActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to spot a repeated call.
   */
  public TagActivity target;
  /**
   * Holds the raw view behind back so its listener can still be removed in unbind once the
   * activity field has been nulled; the next three fields do the same for their views.
   */
  public View backView;
  public View ivAddView;
  public View ivTop1View;
  public View ivTop2View;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field and method in that error. The same view is then cast, stored on the activity and
    // remembered here.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // All four listeners pass the clicked view itself, which is how the single onViewClick handler
    // tells the four apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTop1, "field 'ivTop1' and method 'onViewClick'");
    target.ivTop1 = Utils.castView(view, R.id.ivTop1, "field 'ivTop1'", ImageView.class);
    ivTop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTop2, "field 'ivTop2' and method 'onViewClick'");
    target.ivTop2 = Utils.castView(view, R.id.ivTop2, "field 'ivTop2'", ImageView.class);
    ivTop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The remaining views get no listener. findRequiredViewAsType does the lookup and the cast in
    // one step.
    target.mText_tag = Utils.findRequiredViewAsType(source, R.id.mText_tag, "field 'mText_tag'", TextView.class);
    target.mText_count = Utils.findRequiredViewAsType(source, R.id.mText_count, "field 'mText_count'", TextView.class);
    target.mText_host = Utils.findRequiredViewAsType(source, R.id.mText_host, "field 'mText_host'", TextView.class);
    target.mText_find = Utils.findRequiredViewAsType(source, R.id.mText_find, "field 'mText_find'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is nulled first, so a repeated unbind fails at the
    // check instead of clearing fields again.
    TagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivAdd = null;
    target.ivTop1 = null;
    target.ivTop2 = null;
    target.mText_tag = null;
    target.mText_count = null;
    target.mText_host = null;
    target.mText_find = null;
    target.mRecycler = null;
    target.scroll = null;

    // Listeners are detached through the held views, because the matching activity fields are
    // already null at this point.
    backView.setOnClickListener(null);
    backView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivTop1View.setOnClickListener(null);
    ivTop1View = null;
    ivTop2View.setOnClickListener(null);
    ivTop2View = null;
  }
}
