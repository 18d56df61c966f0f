/*
 * Connects WithdrawActivity's view fields to the views in its layout and later disconnects them.
 * The constructor looks up all eleven ids in a root view and assigns each to its field. unbind
 * sets them back to null and drops the target, and a second unbind throws.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private WithdrawActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or has another type; the quoted string names the
    // field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.mImagePay = Utils.findRequiredViewAsType(source, R.id.mImagePay, "field 'mImagePay'", ImageView.class);
    target.mtext = Utils.findRequiredViewAsType(source, R.id.mtext, "field 'mtext'", TextView.class);
    target.mRelaAlipay = Utils.findRequiredViewAsType(source, R.id.mRela_alipay, "field 'mRelaAlipay'", RelativeLayout.class);
    target.Money = Utils.findRequiredViewAsType(source, R.id._money, "field 'Money'", TextView.class);
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.mEditMoney, "field 'mEditMoney'", EditText.class);
    target.textFuwu = Utils.findRequiredViewAsType(source, R.id.text_fuwu, "field 'textFuwu'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.mTextMoney, "field 'mTextMoney'", TextView.class);
    target.mTextWithdarw = Utils.findRequiredViewAsType(source, R.id.mTextWithdarw, "field 'mTextWithdarw'", TextView.class);
    target.mTextFl = Utils.findRequiredViewAsType(source, R.id.mText_fl, "field 'mTextFl'", TextView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.mBtnSure, "field 'mBtnSure'", Button.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mImagePay = null;
    target.mtext = null;
    target.mRelaAlipay = null;
    target.Money = null;
    target.mEditMoney = null;
    target.textFuwu = null;
    target.mTextMoney = null;
    target.mTextWithdarw = null;
    target.mTextFl = null;
    target.mBtnSure = null;
  }
}
