/*
 * Wires BindPhoneActivity's views and click handling. The constructor finds each view by id in the
 * source view, which is the window's decor view in the one-argument form, and casts it into the
 * matching activity field. Clicks on back, the code link and the bind button are routed to
 * onViewClicked through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.fenrazo.weibo.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These keep the three clickable views so that unbind can remove their listeners after the
   * activity's fields have been set to null.
   */
  private View backViewRef;
  private View mTextViewViewRef;
  private View btnBindViewRef;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view. The description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdit_phone = Utils.findRequiredViewAsType(source, R.id.mEdit_phone, "field 'mEdit_phone'", EditText.class);
    target.mEdit_code = Utils.findRequiredViewAsType(source, R.id.mEdit_code, "field 'mEdit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.mTextView, "field 'mTextView'", TextView.class);
    mTextViewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onViewClicked'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    btnBindViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mEdit_phone = null;
    target.mEdit_code = null;
    target.mTextView = null;
    target.btn_bind = null;

    backViewRef.setOnClickListener(null);
    backViewRef = null;
    mTextViewViewRef.setOnClickListener(null);
    mTextViewViewRef = null;
    btnBindViewRef.setOnClickListener(null);
    btnBindViewRef = null;
  }
}
