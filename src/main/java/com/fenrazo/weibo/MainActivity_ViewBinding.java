/*
 * Binds the main screen's views into fields of a MainActivity, wires four tab rows to its click
 * handler, and undoes both on unbind. The constructor looks up each view by id under a source view
 * and stores it in the activity. It also keeps its own references to the four clickable rows so
 * that unbind can later detach their listeners. unbind clears the activity's fields and those
 * listeners once; a second call throws.
 */
package com.fenrazo.weibo;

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

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; the other three Clickable fields do
   * the same for their rows.
   */
  private View linear1Clickable;

  private View linear2Clickable;

  private View linear3Clickable;

  private View linear4Clickable;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once, naming the quoted field, when the id is missing or the
    // view has another type, so a layout change surfaces here rather than as a later null field.
    target.fragmen = Utils.findRequiredViewAsType(source, R.id.fragmen, "field 'fragmen'", FrameLayout.class);
    target.imgTab1 = Utils.findRequiredViewAsType(source, R.id.img_tab1, "field 'imgTab1'", ImageView.class);
    target.textTab1 = Utils.findRequiredViewAsType(source, R.id.text_tab1, "field 'textTab1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'onViewClicked'");
    target.linear1 = Utils.castView(view, R.id.linear1, "field 'linear1'", LinearLayout.class);
    linear1Clickable = view;
    // The debouncing listener ignores rapid repeat taps, and all four rows forward to the same
    // onViewClicked with the tapped view, so any per-row behaviour has to come from that view, for
    // example its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTab2 = Utils.findRequiredViewAsType(source, R.id.img_tab2, "field 'imgTab2'", ImageView.class);
    target.textTab2 = Utils.findRequiredViewAsType(source, R.id.text_tab2, "field 'textTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'onViewClicked'");
    target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
    linear2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTab3 = Utils.findRequiredViewAsType(source, R.id.img_tab3, "field 'imgTab3'", ImageView.class);
    target.textTab3 = Utils.findRequiredViewAsType(source, R.id.text_tab3, "field 'textTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'onViewClicked'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    linear3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearTab = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'linearTab'", LinearLayout.class);
    target.imgTab4 = Utils.findRequiredViewAsType(source, R.id.img_tab4, "field 'imgTab4'", ImageView.class);
    target.textTab4 = Utils.findRequiredViewAsType(source, R.id.text_tab4, "field 'textTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear4, "field 'linear4' and method 'onViewClicked'");
    target.linear4 = Utils.castView(view, R.id.linear4, "field 'linear4'", LinearLayout.class);
    linear4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // This guard makes unbind single-use: target is nulled just below, so a second call finds null
    // and throws instead of clearing fields on an activity that was already released.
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

    // Detaching each listener drops the anonymous class's captured reference to the activity; this
    // depends on the constructor having set all four Clickable fields.
    linear1Clickable.setOnClickListener(null);
    linear1Clickable = null;
    linear2Clickable.setOnClickListener(null);
    linear2Clickable = null;
    linear3Clickable.setOnClickListener(null);
    linear3Clickable = null;
    linear4Clickable.setOnClickListener(null);
    linear4Clickable = null;
  }
}
