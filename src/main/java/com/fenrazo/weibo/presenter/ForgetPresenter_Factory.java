/*
 * Dagger factory that builds ForgetPresenter from Providers of ForgetApi and SmscodeApi. Each get
 * goes through provideInstance, which asks both providers for an instance and passes them in
 * constructor order, ForgetApi first. create keeps the providers for later builds.
 * newForgetPresenter skips the providers and takes ready instances.
 */
package com.fenrazo.weibo.presenter;

import com.fenrazo.weibo.net.ForgetApi;
import com.fenrazo.weibo.net.SmscodeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
  private final Provider<ForgetApi> forgetApiProvider;

  private final Provider<SmscodeApi> smscodeApiProvider;

  public ForgetPresenter_Factory(
      Provider<ForgetApi> forgetApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    this.forgetApiProvider = forgetApiProvider;
    this.smscodeApiProvider = smscodeApiProvider;
  }

  @Override
  public ForgetPresenter get() {
    return provideInstance(forgetApiProvider, smscodeApiProvider);
  }

  public static ForgetPresenter provideInstance(
      Provider<ForgetApi> forgetApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    // The providers are read on each build, so whether two presenters share an API object depends
    // on how the providers are scoped.
    return new ForgetPresenter(forgetApiProvider.get(), smscodeApiProvider.get());
  }

  public static ForgetPresenter_Factory create(
      Provider<ForgetApi> forgetApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    return new ForgetPresenter_Factory(forgetApiProvider, smscodeApiProvider);
  }

  public static ForgetPresenter newForgetPresenter(ForgetApi forgetApi, SmscodeApi smscodeApi) {
    return new ForgetPresenter(forgetApi, smscodeApi);
  }
}
