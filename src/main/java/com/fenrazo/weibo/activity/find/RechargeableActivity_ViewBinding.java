/*
 * Connects RechargeableActivity to its layout: the constructor looks up each view by id in source,
 * casts it and stores it in the activity's public fields. Clickable views also get listeners that
 * forward to onViewClick. Those six views are kept here as well, so unbind can later remove their
 * listeners. unbind is meant to be called once after the constructor; it clears the activity's
 * fields and the listeners, and a second call throws.
 */
package com.fenrazo.weibo.activity.find;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenrazo.weibo.R;

import com.fenrazo.weibo.view.SeekBarAndText;

public class RechargeableActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public RechargeableActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  public View ivDelView;
  public View ivAddView;
  public View mBtnPayView;
  public View llwxView;
  public View llzfbView;
  public View backView;

  @UiThread
  public RechargeableActivity_ViewBinding(final RechargeableActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at bind time rather than later.
    target.mText_balance = Utils.findRequiredViewAsType(source, R.id.mText_balance, "field 'mText_balance'", TextView.class);
    target.mText_money = Utils.findRequiredViewAsType(source, R.id.mText_money, "field 'mText_money'", EditText.class);
    // Views with a click handler are first found untyped, so the same reference can be cast into
    // the field and also given a listener.
    View view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onViewClick'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on a step or pay button reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.ivZfb, "field 'ivZfb'", ImageView.class);
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.mRecyc, "field 'mRecyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBtn_pay, "field 'mBtn_pay' and method 'onViewClick'");
    target.mBtn_pay = Utils.castView(view, R.id.mBtn_pay, "field 'mBtn_pay'", Button.class);
    mBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llwx' and method 'onViewClick'");
    target.llwx = Utils.castView(view, R.id.ll_wx, "field 'llwx'", LinearLayout.class);
    llwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llzfb' and method 'onViewClick'");
    target.llzfb = Utils.castView(view, R.id.ll_zfb, "field 'llzfb'", LinearLayout.class);
    llzfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", SeekBarAndText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.mText_center, "field 'mText_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then nulls it first, so the throw below fires on any second call.
    RechargeableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views; the activity must not
    // use them after unbind.
    target.mText_balance = null;
    target.mText_money = null;
    target.ivDel = null;
    target.ivAdd = null;
    target.ivWx = null;
    target.ivZfb = null;
    target.mRecyc = null;
    target.mBtn_pay = null;
    target.llwx = null;
    target.llzfb = null;
    target.progress_bar = null;
    target.back = null;
    target.mText_center = null;

    // Each listener holds the activity through target, so removing it breaks the view's reference
    // to the activity.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    mBtnPayView.setOnClickListener(null);
    mBtnPayView = null;
    llwxView.setOnClickListener(null);
    llwxView = null;
    llzfbView.setOnClickListener(null);
    llzfbView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
