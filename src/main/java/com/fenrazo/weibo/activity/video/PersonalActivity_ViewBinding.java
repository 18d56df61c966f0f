/*
 * Binds PersonalActivity's view fields by id and wires six of them (back, menu, the attention
 * button, the subscribe text, bg1 and bg2) to the activity's onViewClicked through debouncing
 * click listeners. Each clickable view is also kept in a field of its own so that unbind can
 * remove its listener later. unbind clears target first, so it works once; it then nulls every
 * bound field and detaches every listener.
 */
package com.fenrazo.weibo.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  public PersonalActivity target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners. They
   * are set in the constructor and stay non-null until unbind.
   */
  public View backView;
  public View menuView;
  public View attentionView;
  public View subscribeView;
  public View bg1View;
  public View bg2View;

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // One variable is reused for each clickable view. For each one the code finds the view, casts
    // it into the target field, remembers it, and then attaches the listener.
    View view;
    // This throws if R.id.back is absent from source. The message names both the field and the
    // method, so a failure shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned, and throws naming
    // the field if it is not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six views share the same handler and pass in the clicked view, so onViewClicked
        // receives which of them fired.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler need only findRequiredViewAsType, which finds and type-checks
    // the view in one step.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mImageHead'", ImageView.class);
    target.rl_vip_round = Utils.findRequiredViewAsType(source, R.id.rl_vip_round, "field 'rl_vip_round'", RelativeLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mUserPerson = Utils.findRequiredViewAsType(source, R.id.userPerson, "field 'mUserPerson'", TextView.class);
    target.mText_id = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'mText_id'", TextView.class);
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mText_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", Button.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_subscribe, "field 'mText_subscribe' and method 'onViewClicked'");
    target.mText_subscribe = Utils.castView(view, R.id.text_subscribe, "field 'mText_subscribe'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.bg1, "field 'bg1' and method 'onViewClicked'");
    target.bg1 = Utils.castView(view, R.id.bg1, "field 'bg1'", TextView.class);
    bg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg2, "field 'bg2' and method 'onViewClicked'");
    target.bg2 = Utils.castView(view, R.id.bg2, "field 'bg2'", TextView.class);
    bg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the views above, these layout containers must be present in the layout, or construction
    // throws before the activity can use any of them.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind throws here, before it would reach the View fields below, which the first
    // call has already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the layout that is being
    // discarded.
    target.back = null;
    target.menu = null;
    target.ivBg = null;
    target.mImageHead = null;
    target.rl_vip_round = null;
    target.mUserName = null;
    target.mUserPerson = null;
    target.mText_id = null;
    target.mText_title = null;
    target.btnAttention = null;
    target.mText_subscribe = null;
    target.collapsingToolbarLayout = null;
    target.bg1 = null;
    target.bg2 = null;
    target.vp = null;
    target.cl_top = null;
    target.appBar = null;
    target.refreshLayout = null;

    // Each listener captures target, so removing it ends the views' hold on the activity. The
    // stored View is then cleared as well.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    bg1View.setOnClickListener(null);
    bg1View = null;
    bg2View.setOnClickListener(null);
    bg2View = null;
  }
}
