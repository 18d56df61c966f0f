/*
 * Sets the mPresenter field of a BaseActivity from a Provider, so the activity gets its presenter
 * without building one itself. Each injectMembers call asks the provider for a presenter and
 * passes it to the static injectMPresenter, which callers can also use directly with a presenter
 * they already have.
 */
package com.fenrazo.weibo.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseContract.BasePresenter> implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseContract.BasePresenter> void injectMPresenter(
      BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
