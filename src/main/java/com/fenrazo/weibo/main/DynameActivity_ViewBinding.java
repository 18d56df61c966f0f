/*
 * Connects the view fields of a DynameActivity to views in its layout and later clears them. A
 * constructor looks each view up by id under a root view, checks its type and stores it in the
 * matching field, and unbind sets the same fields back to null. Binding has to happen before the
 * activity reads these fields, and unbind works once per binding.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.NoScrollGridView;

public class DynameActivity_ViewBinding implements Unbinder {
  private DynameActivity target;

  @UiThread
  public DynameActivity_ViewBinding(DynameActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynameActivity_ViewBinding(DynameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", ImageView.class);
    target.mRelaChoice = Utils.findRequiredViewAsType(source, R.id.mRela_choice, "field 'mRelaChoice'", RelativeLayout.class);
    target.mTextMusic = Utils.findRequiredViewAsType(source, R.id.mText_music, "field 'mTextMusic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynameActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.submitBtn = null;
    target.gridview = null;
    target.etContent = null;
    target.choice = null;
    target.mRelaChoice = null;
    target.mTextMusic = null;
  }
}
