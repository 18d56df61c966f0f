/*
 * Wires a VideoListFragment to its inflated layout. The constructor finds each view by id, casts
 * it into the matching fragment field and, for the six tappable views, installs a click listener
 * that forwards to onViewClick and keeps the view in a field. unbind undoes this: it clears the
 * fragment's view fields, detaches and drops each listener, and may run only once.
 */
package com.fenrazo.weibo.fragment.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  public VideoListFragment target;

  /**
   * The six view fields exist only so unbind can detach their click listeners.
   */
  public View attentionView;

  public View headView;

  public View zanView;

  public View collectView;

  public View rewardView;

  public View shareView;

  @UiThread
  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.mRecyc, "field 'mRecyc'", RecyclerView.class);
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.mText_title, "field 'mText_title'", TextView.class);
    target.mText_tip = Utils.findRequiredViewAsType(source, R.id.mText_tip, "field 'mText_tip'", TextView.class);
    target.mText_zan = Utils.findRequiredViewAsType(source, R.id.mText_zan, "field 'mText_zan'", TextView.class);
    target.mText_collect = Utils.findRequiredViewAsType(source, R.id.mText_collect, "field 'mText_collect'", TextView.class);
    target.mText_name = Utils.findRequiredViewAsType(source, R.id.mText_name, "field 'mText_name'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
    View view;
    // Clickable views are found once, cast into the fragment field, kept here and given a
    // listener, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.mText_attention, "field 'mText_attention' and method 'onViewClick'");
    target.mText_attention = Utils.castView(view, R.id.mText_attention, "field 'mText_attention'", TextView.class);
    attentionView = view;
    // The listener debounces taps before onViewClick, which runs its own ClickHelper check as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage_head, "field 'mImage_head' and method 'onViewClick'");
    target.mImage_head = Utils.castView(view, R.id.mImage_head, "field 'mImage_head'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rl_vip_round = Utils.findRequiredViewAsType(source, R.id.rl_vip_round, "field 'rl_vip_round'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClick'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mFrame_ad = Utils.findRequiredViewAsType(source, R.id.mFrame_ad, "field 'mFrame_ad'", FrameLayout.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.mNote, "field 'mNote'", LinearLayout.class);
    // The reward and share views have no field in the fragment; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.iv_reward, "method 'onViewClick'");
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // A second call fails here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyc = null;
    target.mText_title = null;
    target.mText_tip = null;
    target.mText_zan = null;
    target.mText_collect = null;
    target.mText_name = null;
    target.mText = null;
    target.mText_attention = null;
    target.mImage_head = null;
    target.rl_vip_round = null;
    target.ivZan = null;
    target.ivCollect = null;
    target.mFrame_ad = null;
    target.mNote = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the fragment.
    attentionView.setOnClickListener(null);
    attentionView = null;
    headView.setOnClickListener(null);
    headView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
