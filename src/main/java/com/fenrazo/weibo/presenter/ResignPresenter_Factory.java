/*
 * Dagger factory that builds ResignPresenter from Providers of ResignApi and SmscodeApi. Each get
 * goes through provideInstance, which asks both providers for an instance and passes them in
 * constructor order, ResignApi first. create keeps the providers for later builds.
 * newResignPresenter skips the providers and takes ready instances.
 */
package com.fenrazo.weibo.presenter;

import com.fenrazo.weibo.net.ResignApi;
import com.fenrazo.weibo.net.SmscodeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResignPresenter_Factory implements Factory<ResignPresenter> {
  private final Provider<ResignApi> resignApiProvider;

  private final Provider<SmscodeApi> smscodeApiProvider;

  public ResignPresenter_Factory(
      Provider<ResignApi> resignApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    this.resignApiProvider = resignApiProvider;
    this.smscodeApiProvider = smscodeApiProvider;
  }

  @Override
  public ResignPresenter get() {
    return provideInstance(resignApiProvider, smscodeApiProvider);
  }

  public static ResignPresenter provideInstance(
      Provider<ResignApi> resignApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    // The providers are read on each build, so whether two presenters share an API object depends
    // on how the providers are scoped.
    return new ResignPresenter(resignApiProvider.get(), smscodeApiProvider.get());
  }

  public static ResignPresenter_Factory create(
      Provider<ResignApi> resignApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    return new ResignPresenter_Factory(resignApiProvider, smscodeApiProvider);
  }

  public static ResignPresenter newResignPresenter(ResignApi resignApi, SmscodeApi smscodeApi) {
    return new ResignPresenter(resignApi, smscodeApi);
  }
}
