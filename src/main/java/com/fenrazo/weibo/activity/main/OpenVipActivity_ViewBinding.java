/*
 * Connects OpenVipActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and casts it to its field type; the WeChat row,
 * the pay button and the back button also get debouncing listeners that forward to onViewClick.
 * unbind works once: it nulls the target and every bound field, then detaches the three listeners
 * and drops the views it kept for that purpose.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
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

public class OpenVipActivity_ViewBinding implements Unbinder {
  public OpenVipActivity target;

  /**
   * wxView, payView and backView hold the clickable views so unbind can remove their listeners.
   */
  public View wxView;

  public View payView;

  public View backView;

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    // The Alipay-labelled row is bound only as a field; it gets no click listener here.
    target.ll_zfb = Utils.findRequiredViewAsType(source, R.id.ll_vip_zfb, "field 'll_zfb'", LinearLayout.class);
    // ll_wx is both a field and a click target, so the view is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_vip_wx, "field 'll_wx' and method 'onViewClick'");
    target.ll_wx = Utils.castView(view, R.id.ll_vip_wx, "field 'll_wx'", LinearLayout.class);
    wxView = view;
    // Each debouncing listener forwards to the single onViewClick switch, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.tv_vip_centre, "field 'mText_center'", TextView.class);
    target.mText_Author = Utils.findRequiredViewAsType(source, R.id.tv_vip_authorname, "field 'mText_Author'", TextView.class);
    target.mText_info = Utils.findRequiredViewAsType(source, R.id.tv_vip_information, "field 'mText_info'", TextView.class);
    target.mText_money = Utils.findRequiredViewAsType(source, R.id.tv_openvip_centre, "field 'mText_money'", TextView.class);
    target.mText_tip = Utils.findRequiredViewAsType(source, R.id.tv_vip_centre_tip, "field 'mText_tip'", TextView.class);
    // The pay button follows the same pattern: it is found once, cast into mText, and kept as
    // payView for its listener.
    view = Utils.findRequiredView(source, R.id.tv_openup_vip, "field 'mText' and method 'onViewClick'");
    target.mText = Utils.castView(view, R.id.tv_openup_vip, "field 'mText'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.mImage_vip = Utils.findRequiredViewAsType(source, R.id.img_vip_mark, "field 'mImage_vip'", ImageView.class);
    target.mImage_head = Utils.findRequiredViewAsType(source, R.id.img_vip_header, "field 'mImage_head'", ImageView.class);
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.rec_vip, "field 'mRecyc'", RecyclerView.class);
    // The back button has no field in the activity, so it is kept only as backView for its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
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
    OpenVipActivity target = this.target;
    // A second call throws, because the first call sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_zfb = null;
    target.ll_wx = null;
    target.mText_center = null;
    target.mText_Author = null;
    target.mText_info = null;
    target.mText_money = null;
    target.mText_tip = null;
    target.mText = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.mImage_vip = null;
    target.mImage_head = null;
    target.mRecyc = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    wxView.setOnClickListener(null);
    wxView = null;
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
