/*
 * Supplies ForgetActivity's presenter. Each injectMembers call takes a presenter from the provider
 * and passes it to the base activity's injectMPresenter, which assigns it to the activity. create
 * is a static factory that does the same as the constructor.
 */
package com.fenrazo.weibo.login;

import com.fenrazo.weibo.base.BaseActivity_MembersInjector;
import com.fenrazo.weibo.presenter.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetActivity_MembersInjector implements MembersInjector<ForgetActivity> {
  private final Provider<ForgetPresenter> mPresenterProvider;

  public ForgetActivity_MembersInjector(Provider<ForgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetActivity> create(Provider<ForgetPresenter> mPresenterProvider) {
    return new ForgetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
