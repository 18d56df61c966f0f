/*
 * Dagger factory for LoginPresenter that holds Providers of LoginApi and SmscodeApi. get delegates
 * to provideInstance, which reads both providers and passes LoginApi first to match the
 * constructor, so each get yields a new presenter. newLoginPresenter builds one straight from
 * instances, for callers that already hold them.
 */
package com.fenrazo.weibo.presenter;

import com.fenrazo.weibo.net.LoginApi;
import com.fenrazo.weibo.net.SmscodeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<SmscodeApi> smscodeApiProvider;

  public LoginPresenter_Factory(
      Provider<LoginApi> loginApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    this.loginApiProvider = loginApiProvider;
    this.smscodeApiProvider = smscodeApiProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(loginApiProvider, smscodeApiProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<LoginApi> loginApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    // Swapping the two arguments would not compile, because the constructor types differ.
    return new LoginPresenter(loginApiProvider.get(), smscodeApiProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginApi> loginApiProvider, Provider<SmscodeApi> smscodeApiProvider) {
    return new LoginPresenter_Factory(loginApiProvider, smscodeApiProvider);
  }

  public static LoginPresenter newLoginPresenter(LoginApi loginApi, SmscodeApi smscodeApi) {
    return new LoginPresenter(loginApi, smscodeApi);
  }
}
