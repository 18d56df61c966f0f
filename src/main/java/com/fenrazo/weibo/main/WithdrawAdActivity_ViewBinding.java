/*
 * Connects WithdrawAdActivity's annotated view fields to views under a given root and routes
 * clicks on mTextInfo, btn_ali, btn_wx and mBtnSure to onViewClicked; unbind undoes both.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class WithdrawAdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  private WithdrawAdActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View mTextInfoView;

  private View btnAliView;

  private View btnWxView;

  private View mBtnSureView;

  /**
   * Uses the window's decor view as the root, so the layout has to be set first;
   * WithdrawAdActivity calls setContentView before ButterKnife.bind for this reason.
   */
  public WithdrawAdActivity_ViewBinding(WithdrawAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawAdActivity_ViewBinding(final WithdrawAdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, with a message naming the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    // Clickable views are found as plain View, cast separately, stored for unbind and then given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.mTextInfo, "field 'mTextInfo' and method 'onViewClicked'");
    target.mTextInfo = Utils.castView(view, R.id.mTextInfo, "field 'mTextInfo'", TextView.class);
    mTextInfoView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mText_money = Utils.findRequiredViewAsType(source, R.id.mText_money, "field 'mText_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ali, "field 'btn_ali' and method 'onViewClicked'");
    target.btn_ali = Utils.castView(view, R.id.btn_ali, "field 'btn_ali'", Button.class);
    btnAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btn_wx' and method 'onViewClicked'");
    target.btn_wx = Utils.castView(view, R.id.btn_wx, "field 'btn_wx'", Button.class);
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mText_money2 = Utils.findRequiredViewAsType(source, R.id.mText_money2, "field 'mText_money2'", TextView.class);
    target.mText_tip = Utils.findRequiredViewAsType(source, R.id.mText_tip, "field 'mText_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.mBtnSure, "field 'mBtnSure'", Button.class);
    mBtnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyc_withdraw = Utils.findRequiredViewAsType(source, R.id.mRecyc_withdraw, "field 'mRecyc_withdraw'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawAdActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity stops referring to the views.
    target.back = null;
    target.iv1 = null;
    target.iv2 = null;
    target.mTextInfo = null;
    target.mText_money = null;
    target.btn_ali = null;
    target.btn_wx = null;
    target.mText_money2 = null;
    target.mText_tip = null;
    target.mBtnSure = null;
    target.mRecyc_withdraw = null;

    // The listeners capture target, so they are removed as well.
    mTextInfoView.setOnClickListener(null);
    mTextInfoView = null;
    btnAliView.setOnClickListener(null);
    btnAliView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    mBtnSureView.setOnClickListener(null);
    mBtnSureView = null;
  }
}
