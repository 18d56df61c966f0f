/*
 * Connects PersonalActivity's fields to the views in its layout. The constructor looks up each ID
 * under a root view, checks the view's type and assigns it, and gives back and share a debounced
 * listener that calls onViewClicked. unbind reverses all of this and may run only once.
 */
package com.fenrazo.weibo.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View backView;

  private View shareView;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // When only the activity is given, lookups start at the window's decor view, so the content
    // view must already be set; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the ID is absent, so a layout
    // without back stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // The view is kept so that unbind can remove its listener after the field has been cleared.
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType also checks the view's class and fails with the field name if the
    // class does not match.
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.mImage_head, "field 'mImageHead'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUser_name, "field 'mUserName'", TextView.class);
    target.mUserPerson = Utils.findRequiredViewAsType(source, R.id.mUser_person, "field 'mUserPerson'", TextView.class);
    target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'btnAttention'", Button.class);
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.linearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linearAll'", RelativeLayout.class);
    target.textSuccess = Utils.findRequiredViewAsType(source, R.id.text_success, "field 'textSuccess'", TextView.class);
    target.linearFinish = Utils.findRequiredViewAsType(source, R.id.linear_finish, "field 'linearFinish'", RelativeLayout.class);
    target.textBi = Utils.findRequiredViewAsType(source, R.id.text_bi, "field 'textBi'", TextView.class);
    target.linearFiled = Utils.findRequiredViewAsType(source, R.id.linear_filed, "field 'linearFiled'", RelativeLayout.class);
    target.mLinearTask = Utils.findRequiredViewAsType(source, R.id.mLinear_task, "field 'mLinearTask'", LinearLayout.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // target is cleared first, so any later unbind throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.share = null;
    target.mImageHead = null;
    target.mUserName = null;
    target.mUserPerson = null;
    target.btnAttention = null;
    target.textAll = null;
    target.linearAll = null;
    target.textSuccess = null;
    target.linearFinish = null;
    target.textBi = null;
    target.linearFiled = null;
    target.mLinearTask = null;
    target.mytab = null;
    target.vp = null;

    // backView and shareView are set only by a completed constructor, so unbind relies on binding
    // having finished.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
