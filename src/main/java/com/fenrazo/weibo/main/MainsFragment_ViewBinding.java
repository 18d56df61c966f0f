/*
 * Assigns MainsFragment's view fields from views found under a given root and routes taps on ten
 * of them to the fragment's onViewClicked. Each clickable view is found, cast to its field's type,
 * kept in a private field of this binder and given a debouncing listener. The remaining views are
 * only assigned. unbind clears the fragment's fields and then detaches each listener through the
 * kept views, and it may run only once.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;

public class MainsFragment_ViewBinding implements Unbinder {
  private MainsFragment target;

  /**
   * These private references are needed because unbind nulls the fragment's own fields before it
   * removes the listeners, and the views must still be reachable at that point.
   */
  private View settingClick;
  private View serviceClick;
  private View headClick;
  private View userNameClick;
  private View userPersonClick;
  private View linearAllClick;
  private View linearFinishClick;
  private View linearFiledClick;
  private View inviteClick;
  private View addDynameClick;

  /**
   * This is the only constructor, so the caller must supply the inflated root view to search.
   */
  public MainsFragment_ViewBinding(final MainsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the
    // handler, so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.mSetting, "field 'mSetting' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a view of the wrong type never
    // ends up in the field.
    target.mSetting = Utils.castView(view, R.id.mSetting, "field 'mSetting'", ImageView.class);
    settingClick = view;
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself after an
    // earlier click, so a burst of fast taps reaches onViewClicked once. The clicked view is
    // passed on so onViewClicked can tell the ten sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mService, "field 'mService' and method 'onViewClicked'");
    target.mService = Utils.castView(view, R.id.mService, "field 'mService'", ImageView.class);
    serviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage_head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.mImage_head, "field 'head'", ImageView.class);
    headClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUser_name, "field 'mUserName' and method 'onViewClicked'");
    target.mUserName = Utils.castView(view, R.id.mUser_name, "field 'mUserName'", TextView.class);
    userNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUser_person, "field 'mUserPerson' and method 'onViewClicked'");
    target.mUserPerson = Utils.castView(view, R.id.mUser_person, "field 'mUserPerson'", TextView.class);
    userPersonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // textAll, textSuccess, textBi, mytab and vp get no listener, so they are assigned directly
    // and need no kept reference.
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_all, "field 'linearAll' and method 'onViewClicked'");
    target.linearAll = Utils.castView(view, R.id.linear_all, "field 'linearAll'", RelativeLayout.class);
    linearAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textSuccess = Utils.findRequiredViewAsType(source, R.id.text_success, "field 'textSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_finish, "field 'linearFinish' and method 'onViewClicked'");
    target.linearFinish = Utils.castView(view, R.id.linear_finish, "field 'linearFinish'", RelativeLayout.class);
    linearFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textBi = Utils.findRequiredViewAsType(source, R.id.text_bi, "field 'textBi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_filed, "field 'linearFiled' and method 'onViewClicked'");
    target.linearFiled = Utils.castView(view, R.id.linear_filed, "field 'linearFiled'", RelativeLayout.class);
    linearFiledClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup searches the same root on its own, so binding these between the clickable views
    // does not affect the others.
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mRela_invite, "field 'mRelaInvite' and method 'onViewClicked'");
    target.mRelaInvite = Utils.castView(view, R.id.mRela_invite, "field 'mRelaInvite'", RelativeLayout.class);
    inviteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_dyname, "field 'addDyname' and method 'onViewClicked'");
    target.addDyname = Utils.castView(view, R.id.add_dyname, "field 'addDyname'", ImageView.class);
    addDynameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running the
    // teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen bound fields are nulled, so the fragment no longer holds any of these views once
    // unbound.
    target.mSetting = null;
    target.mService = null;
    target.head = null;
    target.mUserName = null;
    target.mUserPerson = null;
    target.textAll = null;
    target.linearAll = null;
    target.textSuccess = null;
    target.linearFinish = null;
    target.textBi = null;
    target.linearFiled = null;
    target.mytab = null;
    target.vp = null;
    target.mRelaInvite = null;
    target.addDyname = null;

    // Listeners are removed through the kept references, which are then nulled too. Without this,
    // the views would keep calling into the fragment.
    settingClick.setOnClickListener(null);
    settingClick = null;
    serviceClick.setOnClickListener(null);
    serviceClick = null;
    headClick.setOnClickListener(null);
    headClick = null;
    userNameClick.setOnClickListener(null);
    userNameClick = null;
    userPersonClick.setOnClickListener(null);
    userPersonClick = null;
    linearAllClick.setOnClickListener(null);
    linearAllClick = null;
    linearFinishClick.setOnClickListener(null);
    linearFinishClick = null;
    linearFiledClick.setOnClickListener(null);
    linearFiledClick = null;
    inviteClick.setOnClickListener(null);
    inviteClick = null;
    addDynameClick.setOnClickListener(null);
    addDynameClick = null;
  }
}
