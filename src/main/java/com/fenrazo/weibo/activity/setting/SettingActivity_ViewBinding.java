/*
 * ButterKnife view binding for SettingActivity. The constructor finds each of the thirteen
 * clickable rows in the source view, keeps a reference to each, and attaches a debouncing listener
 * that forwards the click to onViewClicked. unbind may be called only once; it drops the target,
 * then detaches and forgets every listener, so the views no longer call back into the activity.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each view field is kept only so that unbind can remove the listener it was given.
   */
  private View backView;

  private View serviceLayoutView;

  private View logoutLayoutView;

  private View mineCredentialLayoutView;

  private View systemModeLayoutView;

  private View cacheLayoutView;

  private View collectionLayoutView;

  private View userAgreementLayoutView;

  private View privateAgreementLayoutView;

  private View shareLayoutView;

  private View acoutLayoutView;

  private View notificationLayoutView;

  private View privacyLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one from any
    // such listener is still pending, so two rows tapped together trigger only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, not the field, so nulling the field in
        // unbind does not stop this call; removing the listener in unbind is what stops further
        // clicks.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_layout, "method 'onViewClicked'");
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Logout relies only on this debounce; the activity adds no fast-double-click check of its own
    // for it.
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'onViewClicked'");
    logoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_credential_layout, "method 'onViewClicked'");
    mineCredentialLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The night-mode row likewise relies only on this debounce, so a rapid second tap that passes
    // it toggles the mode back.
    view = Utils.findRequiredView(source, R.id.system_mode_layout, "method 'onViewClicked'");
    systemModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_layout, "method 'onViewClicked'");
    cacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'onViewClicked'");
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_layout, "method 'onViewClicked'");
    userAgreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_agreement_layout, "method 'onViewClicked'");
    privateAgreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Share is also guarded only by this debounce before the share menu is shown.
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acout_layout, "method 'onViewClicked'");
    acoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_layout, "method 'onViewClicked'");
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, "method 'onViewClicked'");
    privacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local before it is cleared, so a second call sees null and throws.
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each listener is removed before its reference is dropped; the order between rows does not
    // matter.
    backView.setOnClickListener(null);
    backView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
    mineCredentialLayoutView.setOnClickListener(null);
    mineCredentialLayoutView = null;
    systemModeLayoutView.setOnClickListener(null);
    systemModeLayoutView = null;
    cacheLayoutView.setOnClickListener(null);
    cacheLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    userAgreementLayoutView.setOnClickListener(null);
    userAgreementLayoutView = null;
    privateAgreementLayoutView.setOnClickListener(null);
    privateAgreementLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    acoutLayoutView.setOnClickListener(null);
    acoutLayoutView = null;
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;
  }
}
