/*
 * Connects a MainsFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it, and stores it in the fragment's fields. It also hooks thirteen clickable views to
 * one shared click handler on the fragment. Each clickable view is kept in a field of this object
 * so that unbind can detach its listener later. unbind reverses the work: it drops the fragment
 * reference first, clears every view field this class assigned on the fragment, and then removes
 * the listeners. Construction has to happen on the UI thread after inflation, and unbind may run
 * only once per instance.
 */
package com.fenrazo.weibo.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;

public class MainsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected and rejected.
   */
  public MainsFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the head image. The fragment's own
   * head field is cleared separately.
   */
  public View viewHead;

  /**
   * This field and the other view fields below serve the same purpose for their own views. Within
   * this class, only unbind reads them.
   */
  public View viewAttention;

  public View viewFans;

  public View viewBtn;

  public View viewIv1;

  public View viewIv2;

  public View viewIv3;

  public View viewIv4;

  public View viewOpenVip;

  /**
   * Holds the word1 view, which is bound for clicks only and has no field on the fragment.
   * viewWord2 is the same for word2, so these two fields are the only references this class keeps
   * to those views.
   */
  public View viewWord1;

  public View viewMenu;

  public View viewMessage;

  public View viewWord2;

  /**
   * Must run on the UI thread, with source as the inflated root. Every lookup is required: a
   * missing id throws IllegalStateException naming the field from the quoted description, and a
   * view of the wrong type fails in the cast step.
   */
  @UiThread
  public MainsFragment_ViewBinding(final MainsFragment target, View source) {
    this.target = target;

    target.rl_vip_round = Utils.findRequiredViewAsType(source, R.id.rl_vip_round, "field 'rl_vip_round'", RelativeLayout.class);
    View view;
    // Views that are both fields and click targets are first found untyped. The same View can then
    // be cast into the fragment field and also stored here for later listener removal.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    viewHead = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. Every listener in
    // this constructor forwards to the same onViewClicked, which receives the clicked view as its
    // only clue to which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mText_info = Utils.findRequiredViewAsType(source, R.id.mText_info, "field 'mText_info'", TextView.class);
    target.mText_id = Utils.findRequiredViewAsType(source, R.id.mText_id, "field 'mText_id'", TextView.class);
    // The field name and the layout id differ here (mText_title is read from TextView_title), so
    // renaming either one means editing this lookup by hand.
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'mText_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mText_attention, "field 'mText_attention' and method 'onViewClicked'");
    target.mText_attention = Utils.castView(view, R.id.mText_attention, "field 'mText_attention'", TextView.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mText_fans, "field 'mText_fans' and method 'onViewClicked'");
    target.mText_fans = Utils.castView(view, R.id.mText_fans, "field 'mText_fans'", TextView.class);
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mText_zan is display-only: it gets a field but no listener, unlike its neighbours
    // mText_attention and mText_fans.
    target.mText_zan = Utils.findRequiredViewAsType(source, R.id.mText_zan, "field 'mText_zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.mBtn, "field 'mBtn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four icons iv_1 to iv_4 repeat the head pattern, and each sends its clicks to
    // onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    viewIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    viewIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
    viewIv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv_4, "field 'iv4'", ImageView.class);
    viewIv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // point is filled from the id point1, another place where the id and the field name differ.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point'", ImageView.class);
    // The open-VIP icon is clickable, while mImage_vip, bound just after it, gets no listener.
    view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'ivOpenVip' and method 'onViewClicked'");
    target.ivOpenVip = Utils.castView(view, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mImage_vip = Utils.findRequiredViewAsType(source, R.id.mImage_vip, "field 'mImage_vip'", ImageView.class);
    // From here on the views are tabs, layout and scrolling containers, with no listeners. The ids
    // main_appbar, main_content, smartRefreshLayout and title feed fields named appBar,
    // coordinator, refreshLayout and toolbar.
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBar'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'coordinator'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // word1 and word2 are looked up only for their clicks, so the description mentions just the
    // method and no cast is done.
    view = Utils.findRequiredView(source, R.id.word1, "method 'onViewClicked'");
    viewWord1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.word2, "method 'onViewClicked'");
    viewWord2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy the reference to a local and null the field before any other work, so that a repeated
    // call throws at once instead of clearing an already cleared fragment.
    MainsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views. Code in the fragment that runs after this
    // point sees null for every one of these fields.
    target.rl_vip_round = null;
    target.head = null;
    target.mUserName = null;
    target.mText_info = null;
    target.mText_id = null;
    target.mText_title = null;
    target.mText_attention = null;
    target.mText_fans = null;
    target.mText_zan = null;
    target.mBtn = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.menu = null;
    target.message = null;
    target.ivBg = null;
    target.point = null;
    target.ivOpenVip = null;
    target.mImage_vip = null;
    target.mytab = null;
    target.cl_top = null;
    target.appBar = null;
    target.coordinator = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;

    // Each listener is removed before its stored view is dropped. Every anonymous listener
    // captures the fragment, so a listener left attached would keep the fragment reachable through
    // the view.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewIv1.setOnClickListener(null);
    viewIv1 = null;
    viewIv2.setOnClickListener(null);
    viewIv2 = null;
    viewIv3.setOnClickListener(null);
    viewIv3 = null;
    viewIv4.setOnClickListener(null);
    viewIv4 = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    // word1 and word2 are released the same way, even though the fragment never had fields for
    // them.
    viewWord1.setOnClickListener(null);
    viewWord1 = null;
    viewWord2.setOnClickListener(null);
    viewWord2 = null;
  }
}
