/*
 * Injects the activity's presenter for Dagger. create wraps a Provider, and each injectMembers
 * call asks that provider for a presenter. It then hands the presenter to
 * BaseActivity_MembersInjector, which sets the activity's mPresenter.
 */
package com.fenrazo.weibo.main;

import com.fenrazo.weibo.base.BaseActivity_MembersInjector;
import com.fenrazo.weibo.presenter.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherActivity_MembersInjector implements MembersInjector<VoucherActivity> {
  private final Provider<ForgetPresenter> mPresenterProvider;

  public VoucherActivity_MembersInjector(Provider<ForgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoucherActivity> create(
      Provider<ForgetPresenter> mPresenterProvider) {
    return new VoucherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
