/*
 * Binds the views of a ForgetActivity layout to the activity's fields and sends clicks on three of
 * them to its single onViewClicked handler. The constructor finds each required view by id, casts
 * it to the field's type and stores it on the target. It also keeps the three clickable views so
 * that unbind can later detach their listeners. unbind clears every field and listener it set, and
 * it can succeed only once for each binding.
 */
package com.fenrazo.weibo.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private ForgetActivity target;

  /**
   * Held only so that unbind can remove the click listener attached to it.
   */
  private View backClickedView;

  private View mTextViewClickedView;

  private View btnResignClickedView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be inflated.
   * Otherwise findRequiredView cannot find the ids and throws.
   */
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickedView = view;
    // A debouncing listener ignores further taps while a click is still pending, so rapid taps do
    // not call the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.passOne = Utils.findRequiredViewAsType(source, R.id.pass_one, "field 'passOne'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.mTextView, "field 'mTextView'", TextView.class);
    mTextViewClickedView = view;
    // All three listeners call the same onViewClicked, so the activity must tell the views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resign, "field 'btnResign' and method 'onViewClicked'");
    target.btnResign = Utils.castView(view, R.id.btn_resign, "field 'btnResign'", Button.class);
    btnResignClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hide'", ToggleButton.class);
    target.passTwo = Utils.findRequiredViewAsType(source, R.id.pass_two, "field 'passTwo'", EditText.class);
    target.hides = Utils.findRequiredViewAsType(source, R.id.hides, "field 'hides'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a second unbind fail at the check above
    // instead of clearing things twice.
    this.target = null;

    target.back = null;
    target.phone = null;
    target.passOne = null;
    target.yzm = null;
    target.mTextView = null;
    target.btnResign = null;
    target.hide = null;
    target.passTwo = null;
    target.hides = null;

    // The listeners capture the activity. Detaching them lets the views stop referencing it after
    // unbinding.
    backClickedView.setOnClickListener(null);
    backClickedView = null;
    mTextViewClickedView.setOnClickListener(null);
    mTextViewClickedView = null;
    btnResignClickedView.setOnClickListener(null);
    btnResignClickedView = null;
  }
}
