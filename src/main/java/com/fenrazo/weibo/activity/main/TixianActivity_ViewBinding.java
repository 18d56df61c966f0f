package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

/**
 * Binds the four labels and the keypad keys of TixianActivity, and routes every key to
 * onViewClick.
 */
public class TixianActivity_ViewBinding implements Unbinder {
  public TixianActivity target;

  /**
   * Each click target is kept in a field named by its resource id only so that unbind can detach
   * its listener.
   */
  public View view2131296514;

  public View view2131297135;

  public View view2131297136;

  public View view2131297137;

  public View view2131297138;

  public View view2131297139;

  public View view2131297140;

  public View view2131296919;

  public View view2131297141;

  public View view2131297142;

  public View view2131297143;

  public View view2131297144;

  public View view2131297147;

  public View view2131297146;

  public View view2131297145;

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted text names the field in that error.
    target.mText_rate = Utils.findRequiredViewAsType(source, R.id.text_rate, "field 'mText_rate'", TextView.class);
    target.mText_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mText_balance'", TextView.class);
    target.mText_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mText_money'", TextView.class);
    target.mText_service = Utils.findRequiredViewAsType(source, R.id.text_service, "field 'mText_service'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view2131296514 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so rapid repeated keypad taps can be lost.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_0, "method 'onViewClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_1, "method 'onViewClick'");
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_2, "method 'onViewClick'");
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_3, "method 'onViewClick'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_4, "method 'onViewClick'");
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_5, "method 'onViewClick'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // key_delete is wired between key_5 and key_6, matching its place in the @OnClick list. Order
    // has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.key_delete, "method 'onViewClick'");
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_6, "method 'onViewClick'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_7, "method 'onViewClick'");
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_8, "method 'onViewClick'");
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_9, "method 'onViewClick'");
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_dot, "method 'onViewClick'");
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_confirm, "method 'onViewClick'");
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The placeholder key is bound like the others and reaches the delete branch of onViewClick.
    view = Utils.findRequiredView(source, R.id.key_placeholder, "method 'onViewClick'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianActivity target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout. Clearing the
    // listeners below drops the views' references back to the activity.
    target.mText_rate = null;
    target.mText_balance = null;
    target.mText_money = null;
    target.mText_service = null;

    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}
