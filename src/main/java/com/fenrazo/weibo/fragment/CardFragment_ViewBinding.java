/*
 * Binds the views of a card layout to a CardFragment's fields and sends clicks on seven of those
 * views to the fragment's single onViewClicked method. The constructor needs the inflated view
 * tree, because every lookup goes through source. unbind reverses the work exactly once: it clears
 * the fragment's fields and detaches the click listeners.
 */
package com.fenrazo.weibo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

/**
 * One instance serves one fragment and one view tree, and target is the link that unbind breaks.
 */
public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  /**
   * These hold the seven clickable views only so that unbind can detach their listeners; views
   * that are only bound to fields need no entry here.
   */
  private View mTextDetailView;
  private View mGoldcostView;
  private View mGoldedView;
  private View mAccelerationView;
  private View mIvrightView;
  private View mBackView;
  private View mBtnView;

  /**
   * A required lookup throws if its ID is missing from source, and a cast throws if the view has
   * another type, so a layout mismatch fails at bind time instead of leaving a null field.
   */
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is looked up once, cast into the fragment field,
    // stored in its matching field here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mText_detail, "field 'mTextDetail' and method 'onViewClicked'");
    target.mTextDetail = Utils.castView(view, R.id.mText_detail, "field 'mTextDetail'", TextView.class);
    mTextDetailView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // and it passes v on so that onViewClicked can tell the seven sources apart by their ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the combined find-and-cast call, since no listener or
    // stored reference is needed.
    target.mText_mm = Utils.findRequiredViewAsType(source, R.id.mText_mm, "field 'mText_mm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mText_goldcost, "field 'mText_goldcost' and method 'onViewClicked'");
    target.mText_goldcost = Utils.castView(view, R.id.mText_goldcost, "field 'mText_goldcost'", TextView.class);
    mGoldcostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mText_golded, "field 'mText_golded' and method 'onViewClicked'");
    target.mText_golded = Utils.castView(view, R.id.mText_golded, "field 'mText_golded'", TextView.class);
    mGoldedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.textMm = Utils.findRequiredViewAsType(source, R.id.text_mm, "field 'textMm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_acceleration, "field 'textAcceleration' and method 'onViewClicked'");
    target.textAcceleration = Utils.castView(view, R.id.text_acceleration, "field 'textAcceleration'", TextView.class);
    mAccelerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivright, "field 'ivright' and method 'onViewClicked'");
    target.ivright = Utils.castView(view, R.id.ivright, "field 'ivright'", ImageView.class);
    mIvrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyc_welfaretask = Utils.findRequiredViewAsType(source, R.id.mRecyc_welfaretask, "field 'mRecyc_welfaretask'", RecyclerView.class);
    target.mRecyc_envelopes = Utils.findRequiredViewAsType(source, R.id.mRecyc_envelopes, "field 'mRecyc_envelopes'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The field name and the ID differ here: constraintLayout is bound to R.id.cl.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cl, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.mBtn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.mBtn, "field 'mBtn'", Button.class);
    mBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    // target is cleared before any other step, so a second unbind throws at once instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDetail = null;
    target.mText_mm = null;
    target.mText_goldcost = null;
    target.mText_golded = null;
    target.tvTip = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.textMm = null;
    target.textAcceleration = null;
    target.ivright = null;
    target.back = null;
    target.mRecyc_welfaretask = null;
    target.mRecyc_envelopes = null;
    target.tv1 = null;
    target.constraintLayout = null;
    target.mBtn = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the views.
    mTextDetailView.setOnClickListener(null);
    mTextDetailView = null;
    mGoldcostView.setOnClickListener(null);
    mGoldcostView = null;
    mGoldedView.setOnClickListener(null);
    mGoldedView = null;
    mAccelerationView.setOnClickListener(null);
    mAccelerationView = null;
    mIvrightView.setOnClickListener(null);
    mIvrightView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
