/*
 * Connects a DynamicDetailActivity to the views under a given root view. Each field of the
 * activity receives the view with the matching resource id, cast to that field's type, and
 * thirteen of those views send their clicks to the activity's single onViewClick method. The
 * constructor does every lookup at once, so a required id missing from the layout fails binding
 * immediately rather than on first use. The binder keeps the activity and the clickable views in
 * its own fields so that unbind can clear both sides; unbind works once, and a second call throws.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

/**
 * Implements Unbinder so the owner can release every bound view and click listener through one
 * unbind call.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  public DynamicDetailActivity target;

  /**
   * Each view* field keeps a clickable view apart from the typed activity field, so unbind can
   * still reach it to remove the listener after the activity's own reference has been nulled.
   */
  public View viewBack;

  public View viewShare;

  public View viewAttention;

  public View viewClInfo;

  public View viewClTag;

  public View viewPing;

  public View viewZan;

  public View viewClUser;

  public View viewNoteLogin;

  public View viewEditComment;

  public View viewCollect;

  public View viewBrow;

  public View viewCommentRl;

  /**
   * Lookups take one of two forms: findRequiredViewAsType when a view only fills a field, or
   * findRequiredView followed by castView when the same view also gets a click listener and must
   * be remembered for unbind.
   */
  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when R.id.back is absent,
    // naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs; every bound view
    // passes the clicked View itself, so onViewClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", Button.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views bound without a listener need no binder field, because unbind only has to null the
    // activity's reference to them.
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    target.mImage_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'mImage_head'", ImageView.class);
    target.mText_Author = Utils.findRequiredViewAsType(source, R.id.text_Author, "field 'mText_Author'", TextView.class);
    target.mText_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'mText_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_info, "field 'cl_info' and method 'onViewClick'");
    target.cl_info = Utils.castView(view, R.id.cl_info, "field 'cl_info'", ConstraintLayout.class);
    viewClInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mImage_head2 = Utils.findRequiredViewAsType(source, R.id.image_head2, "field 'mImage_head2'", ImageView.class);
    target.mText_Author2 = Utils.findRequiredViewAsType(source, R.id.text_Author2, "field 'mText_Author2'", TextView.class);
    target.mText_info2 = Utils.findRequiredViewAsType(source, R.id.text_info2, "field 'mText_info2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_tag, "field 'cl_tag' and method 'onViewClick'");
    target.cl_tag = Utils.castView(view, R.id.cl_tag, "field 'cl_tag'", ConstraintLayout.class);
    viewClTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mText_tag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'mText_tag'", TextView.class);
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mText_title'", TextView.class);
    target.mRecycPhoto = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'mRecycPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ping, "field 'ivPing' and method 'onViewClick'");
    target.ivPing = Utils.castView(view, R.id.iv_ping, "field 'ivPing'", ImageView.class);
    viewPing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mText_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mText_time'", TextView.class);
    target.mText_ping = Utils.findRequiredViewAsType(source, R.id.text_ping, "field 'mText_ping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClick'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    viewZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mText_zan = Utils.findRequiredViewAsType(source, R.id.text_zan, "field 'mText_zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user, "field 'cl_user' and method 'onViewClick'");
    target.cl_user = Utils.castView(view, R.id.cl_user, "field 'cl_user'", ConstraintLayout.class);
    viewClUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mImage_head3 = Utils.findRequiredViewAsType(source, R.id.image_head3, "field 'mImage_head3'", ImageView.class);
    target.mText_Author3 = Utils.findRequiredViewAsType(source, R.id.text_Author3, "field 'mText_Author3'", TextView.class);
    target.mText_info3 = Utils.findRequiredViewAsType(source, R.id.text_info3, "field 'mText_info3'", TextView.class);
    // scroll and refreshLayout are typed to specific widget classes, so the layout must declare
    // those classes or subclasses under these ids, or the cast inside the lookup fails.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecycComment = Utils.findRequiredViewAsType(source, R.id.recyc_comment, "field 'mRecycComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.note_login, "field 'mNoteLogin' and method 'onViewClick'");
    target.mNoteLogin = Utils.castView(view, R.id.note_login, "field 'mNoteLogin'", LinearLayout.class);
    viewNoteLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_commet, "field 'mEdit_commet' and method 'onViewClick'");
    target.mEdit_commet = Utils.castView(view, R.id.edit_commet, "field 'mEdit_commet'", TextView.class);
    viewEditComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_collect, "field 'mImage_collect' and method 'onViewClick'");
    target.mImage_collect = Utils.castView(view, R.id.image_collect, "field 'mImage_collect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_brow, "field 'mImage_brow' and method 'onViewClick'");
    target.mImage_brow = Utils.castView(view, R.id.image_brow, "field 'mImage_brow'", ImageView.class);
    viewBrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.rl_vip_round = Utils.findRequiredViewAsType(source, R.id.rl_vip_round, "field 'rl_vip_round'", RelativeLayout.class);
    target.rl_vip_round2 = Utils.findRequiredViewAsType(source, R.id.rl_vip_round2, "field 'rl_vip_round2'", RelativeLayout.class);
    target.rl_vip_round3 = Utils.findRequiredViewAsType(source, R.id.rl_vip_round3, "field 'rl_vip_round3'", RelativeLayout.class);
    // comment_rl gets a click listener but no activity field, so viewCommentRl is the only
    // reference kept to it and the description names just the method.
    view = Utils.findRequiredView(source, R.id.comment_rl, "method 'onViewClick'");
    viewCommentRl = view;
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
    DynamicDetailActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the link first means a failure partway through still marks the bindings as cleared.
    this.target = null;

    target.back = null;
    target.share = null;
    target.btnAttention = null;
    target.cl_top = null;
    target.mImage_head = null;
    target.mText_Author = null;
    target.mText_info = null;
    target.cl_info = null;
    target.mImage_head2 = null;
    target.mText_Author2 = null;
    target.mText_info2 = null;
    target.cl_tag = null;
    target.mText_tag = null;
    target.mText_title = null;
    target.mRecycPhoto = null;
    target.ivPing = null;
    target.mText_time = null;
    target.mText_ping = null;
    target.ivZan = null;
    target.mText_zan = null;
    target.cl_user = null;
    target.mImage_head3 = null;
    target.mText_Author3 = null;
    target.mText_info3 = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.mRecycComment = null;
    target.mNoteLogin = null;
    target.mEdit_commet = null;
    target.mImage_collect = null;
    target.mImage_brow = null;
    target.ivBg = null;
    target.rl_vip_round = null;
    target.rl_vip_round2 = null;
    target.rl_vip_round3 = null;

    // Listeners are removed through the binder's saved views, because the activity fields pointing
    // at the same views were nulled above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewClInfo.setOnClickListener(null);
    viewClInfo = null;
    viewClTag.setOnClickListener(null);
    viewClTag = null;
    viewPing.setOnClickListener(null);
    viewPing = null;
    viewZan.setOnClickListener(null);
    viewZan = null;
    viewClUser.setOnClickListener(null);
    viewClUser = null;
    viewNoteLogin.setOnClickListener(null);
    viewNoteLogin = null;
    viewEditComment.setOnClickListener(null);
    viewEditComment = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewBrow.setOnClickListener(null);
    viewBrow = null;
    viewCommentRl.setOnClickListener(null);
    viewCommentRl = null;
  }
}
