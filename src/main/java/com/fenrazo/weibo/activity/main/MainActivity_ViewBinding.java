/*
 * Wires MainActivity's annotated view fields to the views in its layout, attaches the tab-row
 * click handlers, and undoes all of it in unbind. The constructor looks up each id in the source
 * view and throws an error naming the quoted field when a view is missing or of the wrong type.
 * Each of the four rows gets a listener that forwards to onViewClicked. The row views are kept in
 * their own fields so unbind can detach those listeners after clearing the activity's references.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the row's click listener; the other three row fields serve the
   * same purpose.
   */
  private View linear1View;

  private View linear2View;

  private View linear3View;

  private View linear4View;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fragmen = Utils.findRequiredViewAsType(source, R.id.fragmen, "field 'fragmen'", FrameLayout.class);
    target.imgTab1 = Utils.findRequiredViewAsType(source, R.id.img_tab_1, "field 'imgTab1'", ImageView.class);
    target.textTab1 = Utils.findRequiredViewAsType(source, R.id.text_tab_1, "field 'textTab1'", TextView.class);
    // One lookup serves both the field cast and the listener, so the message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.linear_1, "field 'linear1' and method 'onViewClicked'");
    target.linear1 = Utils.castView(view, R.id.linear_1, "field 'linear1'", LinearLayout.class);
    linear1View = view;
    // Passes the clicked view itself, so onViewClicked can tell rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTab2 = Utils.findRequiredViewAsType(source, R.id.img_tab_2, "field 'imgTab2'", ImageView.class);
    target.textTab2 = Utils.findRequiredViewAsType(source, R.id.text_tab_2, "field 'textTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_2, "field 'linear2' and method 'onViewClicked'");
    target.linear2 = Utils.castView(view, R.id.linear_2, "field 'linear2'", LinearLayout.class);
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTab3 = Utils.findRequiredViewAsType(source, R.id.img_tab_3, "field 'imgTab3'", ImageView.class);
    target.textTab3 = Utils.findRequiredViewAsType(source, R.id.text_tab_3, "field 'textTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_3, "field 'linear3' and method 'onViewClicked'");
    target.linear3 = Utils.castView(view, R.id.linear_3, "field 'linear3'", LinearLayout.class);
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearTab = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'linearTab'", LinearLayout.class);
    target.imgTab4 = Utils.findRequiredViewAsType(source, R.id.img_tab_4, "field 'imgTab4'", ImageView.class);
    target.textTab4 = Utils.findRequiredViewAsType(source, R.id.text_tab_4, "field 'textTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_4, "field 'linear4' and method 'onViewClicked'");
    target.linear4 = Utils.castView(view, R.id.linear_4, "field 'linear4'", LinearLayout.class);
    linear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
  }

  /**
   * Clears every bound field on the activity, then detaches the four row listeners. It may run
   * only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmen = null;
    target.imgTab1 = null;
    target.textTab1 = null;
    target.linear1 = null;
    target.imgTab2 = null;
    target.textTab2 = null;
    target.linear2 = null;
    target.imgTab3 = null;
    target.textTab3 = null;
    target.linear3 = null;
    target.linearTab = null;
    target.imgTab4 = null;
    target.textTab4 = null;
    target.linear4 = null;
    target.linearBack = null;

    linear1View.setOnClickListener(null);
    linear1View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    linear4View.setOnClickListener(null);
    linear4View = null;
  }
}
