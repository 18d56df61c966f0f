/*
 * Looks up each view that AttentionActivity binds in the given source, casts it to the declared
 * type and stores it in the activity's field. Clicks on back, text_cancel and cl_top are routed to
 * onViewClicked through a debouncing listener. The quoted strings name the field and method in the
 * error raised when a required view is missing or has the wrong type. unbind undoes all of this
 * and may run only once.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View viewBack;

  private View viewTextCancel;

  private View viewClTop;

  @UiThread
  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    // The search box has no click binding, so its view is not kept. Its focus and text listeners
    // are attached by the activity itself.
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap on back finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycGuan = Utils.findRequiredViewAsType(source, R.id.recyc_guan, "field 'recycGuan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mText_cancel' and method 'onViewClicked'");
    target.mText_cancel = Utils.castView(view, R.id.text_cancel, "field 'mText_cancel'", TextView.class);
    viewTextCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_top, "field 'cl_top' and method 'onViewClicked'");
    target.cl_top = Utils.castView(view, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    viewClTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextNew = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'mTextNew'", TextView.class);
    target.mNote_login = Utils.findRequiredViewAsType(source, R.id.note_login, "field 'mNote_login'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity target = this.target;
    // Clearing this.target first makes a second call throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;
    target.back = null;
    target.recycGuan = null;
    target.mText_cancel = null;
    target.cl_top = null;
    target.mTextNew = null;
    target.mNote_login = null;
    target.refreshLayout = null;

    // Removing the listeners drops the reference each one holds back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;
    viewClTop.setOnClickListener(null);
    viewClTop = null;
  }
}
