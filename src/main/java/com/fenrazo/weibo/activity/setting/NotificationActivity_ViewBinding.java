package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity target;

  public View backView;

  public View noticeSwitchView;

  public View commentView;

  public View likeView;

  public View attentionView;

  public View rewardView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296514, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, 2131296514, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mText_center = Utils.findRequiredViewAsType(source, 2131296994, "field 'mText_center'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, 2131297603, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, 2131296756, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, 2131297604, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, 2131296757, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, 2131297605, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, 2131296758, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, 2131297606, "field 'tv4'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, 2131296759, "field 'iv5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, 2131297607, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, 2131296595, "method 'onViewClick'");
    noticeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296590, "method 'onViewClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296584, "method 'onViewClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296571, "method 'onViewClick'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296586, "method 'onViewClick'");
    rewardView = view;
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
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mText_center = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.iv5 = null;
    target.tv5 = null;

    backView.setOnClickListener(null);
    backView = null;
    noticeSwitchView.setOnClickListener(null);
    noticeSwitchView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
  }
}
