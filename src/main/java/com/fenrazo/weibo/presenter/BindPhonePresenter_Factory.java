/*
 * Dagger factory that builds BindPhonePresenter from a Provider of SmscodeApi. get goes through
 * provideInstance, which reads the provider on every build, so each get returns a new presenter.
 * newBindPhonePresenter builds one from an instance already in hand.
 */
package com.fenrazo.weibo.presenter;

import com.fenrazo.weibo.net.SmscodeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<SmscodeApi> smscodeApiProvider;

  public BindPhonePresenter_Factory(Provider<SmscodeApi> smscodeApiProvider) {
    this.smscodeApiProvider = smscodeApiProvider;
  }

  @Override
  public BindPhonePresenter get() {
    return provideInstance(smscodeApiProvider);
  }

  public static BindPhonePresenter provideInstance(Provider<SmscodeApi> smscodeApiProvider) {
    return new BindPhonePresenter(smscodeApiProvider.get());
  }

  public static BindPhonePresenter_Factory create(Provider<SmscodeApi> smscodeApiProvider) {
    return new BindPhonePresenter_Factory(smscodeApiProvider);
  }

  public static BindPhonePresenter newBindPhonePresenter(SmscodeApi smscodeApi) {
    return new BindPhonePresenter(smscodeApi);
  }
}
