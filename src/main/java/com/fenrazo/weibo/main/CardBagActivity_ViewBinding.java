/*
 * Wires CardBagActivity's fields and clicks to views found by id. The constructor looks up each id
 * in the source view, casts it to the field's type and stores it on the activity. It also attaches
 * debounced click listeners to back and tvAdd, and both forward to onViewClick. unbind nulls the
 * fields, detaches those listeners, and may run only once.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class CardBagActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CardBagActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners even after the
   * activity fields are cleared.
   */
  private View backClickView;

  private View tvAddClickView;

  @UiThread
  public CardBagActivity_ViewBinding(CardBagActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBagActivity_ViewBinding(final CardBagActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener suppresses a second click that arrives immediately after the first,
    // so rapid taps cannot start onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivcard = Utils.findRequiredViewAsType(source, R.id.ivcard, "field 'ivcard'", ImageView.class);
    target.ivcard_n = Utils.findRequiredViewAsType(source, R.id.ivcard_n, "field 'ivcard_n'", ImageView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivcard = null;
    target.ivcard_n = null;
    target.tipTextView = null;
    target.tvAdd = null;
    target.tv2 = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
  }
}
