/*
 * ButterKnife view binding for VoucherActivity. The constructor assigns each @BindView field on
 * the target. For the four views that also carry @OnClick, it keeps a reference and attaches a
 * debouncing listener that forwards to onViewClick. unbind, allowed once, nulls the target's
 * fields and then removes those four listeners.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private VoucherActivity target;

  /**
   * These four references exist only so unbind can detach the listeners; the target's own fields
   * point at the same views.
   */
  private View backView;

  private View changePasswordView;

  private View bindOtherAccountView;

  private View cancellationView;

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch fails when the activity binds.
    target.mText_phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'mText_phone'", TextView.class);
    target.mText_id = Utils.findRequiredViewAsType(source, R.id.uid_number, "field 'mText_id'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'mText_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_password, "field 'mText_pass' and method 'onViewClick'");
    target.mText_pass = Utils.castView(view, R.id.change_password, "field 'mText_pass'", TextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_other_account, "field 'mText_bind' and method 'onViewClick'");
    target.mText_bind = Utils.castView(view, R.id.bind_other_account, "field 'mText_bind'", TextView.class);
    bindOtherAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation, "field 'mText_reset' and method 'onViewClick'");
    target.mText_reset = Utils.castView(view, R.id.cancellation, "field 'mText_reset'", TextView.class);
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These two are plain fields with no click handling; they are only assigned here and nulled in
    // unbind.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text7, "field 'mText'", TextView.class);
    target.cl_set = Utils.findRequiredViewAsType(source, R.id.cl_set, "field 'cl_set'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's fields are nulled first, then the listeners are removed from the kept views.
    target.mText_phone = null;
    target.mText_id = null;
    target.back = null;
    target.mText_center = null;
    target.mText_pass = null;
    target.mText_bind = null;
    target.mText_reset = null;
    target.mText = null;
    target.cl_set = null;

    backView.setOnClickListener(null);
    backView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    bindOtherAccountView.setOnClickListener(null);
    bindOtherAccountView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
  }
}
