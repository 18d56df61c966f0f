/*
 * Connects TixianActivity to its layout: ButterKnife.bind(this) in the activity finds this class
 * by name and runs the constructor. The constructor fills the four TextView fields and gives
 * fifteen buttons a click listener that forwards to onViewClick. Each button is also kept in a
 * field so unbind can detach its listener later. unbind clears the activity's fields and every
 * listener, and may run only once.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class TixianActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public TixianActivity target;

  /**
   * Button views are held only so unbind can remove their listeners; the activity itself does not
   * keep them.
   */
  public View backView;

  public View key0View;

  public View key1View;

  public View key2View;

  public View key3View;

  public View key4View;

  public View key5View;

  public View keyDeleteView;

  public View key6View;

  public View key7View;

  public View key8View;

  public View key9View;

  public View keyDotView;

  public View keyConfirmView;

  public View keyPlaceholderView;

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // The four text views are only assigned to fields and get no listener.
    target.mText_rate = Utils.findRequiredViewAsType(source, R.id.text_rate, "field 'mText_rate'", TextView.class);
    target.mText_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mText_balance'", TextView.class);
    target.mText_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mText_money'", TextView.class);
    target.mText_service = Utils.findRequiredViewAsType(source, R.id.text_service, "field 'mText_service'", TextView.class);
    // The description string names this binding in the error raised when the back view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    // Butter Knife's DebouncingOnClickListener ignores a repeat click that arrives before the main
    // thread processes its queued reset, so a fast double tap on a key counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_0, "method 'onViewClick'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_1, "method 'onViewClick'");
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_2, "method 'onViewClick'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_3, "method 'onViewClick'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_4, "method 'onViewClick'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_5, "method 'onViewClick'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Delete is wired in the order the activity's @OnClick annotation lists it, between key_5 and
    // key_6; this order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.key_delete, "method 'onViewClick'");
    keyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_6, "method 'onViewClick'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_7, "method 'onViewClick'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_8, "method 'onViewClick'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_9, "method 'onViewClick'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_dot, "method 'onViewClick'");
    keyDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Confirm forwards the same way; onViewClick parses the amount and opens the dialog.
    view = Utils.findRequiredView(source, R.id.key_confirm, "method 'onViewClick'");
    keyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The placeholder key also lands in onViewClick, which treats it as delete.
    view = Utils.findRequiredView(source, R.id.key_placeholder, "method 'onViewClick'");
    keyPlaceholderView = view;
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
    // Copies target to a local before the field is nulled, so the clearing below still reaches the
    // activity; a second call finds null and throws.
    TixianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound text views so nothing reaches them through the activity after
    // unbinding.
    target.mText_rate = null;
    target.mText_balance = null;
    target.mText_money = null;
    target.mText_service = null;

    // Each button drops its listener before its field is cleared, so later clicks no longer reach
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    key0View.setOnClickListener(null);
    key0View = null;
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    keyDeleteView.setOnClickListener(null);
    keyDeleteView = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    keyDotView.setOnClickListener(null);
    keyDotView = null;
    keyConfirmView.setOnClickListener(null);
    keyConfirmView = null;
    keyPlaceholderView.setOnClickListener(null);
    keyPlaceholderView = null;
  }
}
