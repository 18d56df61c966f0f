/*
 * Supplies BindPhoneActivity's presenter. Each injectMembers call takes a presenter from the
 * provider and passes it to the base activity's injectMPresenter, which assigns it to the
 * activity. create is a static factory that does the same as the constructor.
 */
package com.fenrazo.weibo.login;

import com.fenrazo.weibo.base.BaseActivity_MembersInjector;
import com.fenrazo.weibo.presenter.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BindPhonePresenter> mPresenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> mPresenterProvider) {
    return new BindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
