/*
 * Connects the activity's bound fields and click handler to the inflated layout. The constructor
 * looks up five required views, casting each to its field type, and gives four clickable views a
 * debouncing listener that forwards to onViewClick. unbind reverses this by clearing the fields
 * and listeners, and a second call throws.
 */
package com.fenrazo.weibo.activity.find;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.NoScrollGridView;

public class PublishDynamicPlusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been released.
   */
  public PublishDynamicPlusActivity target;

  /**
   * Kept, like the three views below, so unbind can detach listeners from the same views.
   */
  public View publishView;

  public View tagView;

  public View closeView;

  public View locationView;

  @UiThread
  public PublishDynamicPlusActivity_ViewBinding(final PublishDynamicPlusActivity target,
      View source) {
    this.target = target;

    // Throws with the quoted field name when the id is missing from the layout or the view has
    // another type.
    target.mText_tag = Utils.findRequiredViewAsType(source, R.id.mText_tag, "field 'mText_tag'", TextView.class);
    target.mText_local = Utils.findRequiredViewAsType(source, R.id.mText_local, "field 'mText_local'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivOpenVip = Utils.findRequiredViewAsType(source, R.id.iv_open_vip, "field 'ivOpenVip'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClick'");
    publishView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on publish reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_layout, "method 'onViewClick'");
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_layout, "method 'onViewClick'");
    locationView = view;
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
    PublishDynamicPlusActivity target = this.target;
    // The first call nulls target, so any later call fails here before touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText_tag = null;
    target.mText_local = null;
    target.gridview = null;
    target.etContent = null;
    target.ivOpenVip = null;

    publishView.setOnClickListener(null);
    publishView = null;
    tagView.setOnClickListener(null);
    tagView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
