package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  /**
   * Searches the whole decor view, so the content view must already be set before this runs.
   */
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the ten views the activity uses for the code field, both password fields, their toggles
   * and the buttons. Any missing id or mismatched type throws and names the field.
   */
  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.mTextTiyle = Utils.findRequiredViewAsType(source, R.id.mText_tiyle, "field 'mTextTiyle'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.btnComplet = Utils.findRequiredViewAsType(source, R.id.btn_complet, "field 'btnComplet'", Button.class);
    target.passOne = Utils.findRequiredViewAsType(source, R.id.pass_one, "field 'passOne'", EditText.class);
    target.hide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hide'", ToggleButton.class);
    target.passTwo = Utils.findRequiredViewAsType(source, R.id.pass_two, "field 'passTwo'", EditText.class);
    target.hides = Utils.findRequiredViewAsType(source, R.id.hides, "field 'hides'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    VoucherActivity target = this.target;
    // unbind may run only once. It drops the activity reference first, then nulls each view field
    // through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mTextTiyle = null;
    target.number = null;
    target.pass = null;
    target.mTextView = null;
    target.btnComplet = null;
    target.passOne = null;
    target.hide = null;
    target.passTwo = null;
    target.hides = null;
  }
}
