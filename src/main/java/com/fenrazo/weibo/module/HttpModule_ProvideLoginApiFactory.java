/*
 * Gives Dagger a LoginApi built by HttpModule.provideLoginApi from an OkHttpClient.Builder. Each
 * get asks builderProvider for a builder and then calls the module through proxyProvideLoginApi.
 * The static create and provideInstance methods let callers build the factory or get an instance
 * directly.
 */
package com.fenrazo.weibo.module;

import com.fenrazo.weibo.net.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideLoginApiFactory(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public LoginApi get() {
    return provideInstance(module, builderProvider);
  }

  public static LoginApi provideInstance(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    // The provider is asked for a builder on every call, so this factory does not cache anything
    // and each call goes back to the module.
    return proxyProvideLoginApi(module, builderProvider.get());
  }

  public static HttpModule_ProvideLoginApiFactory create(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideLoginApiFactory(module, builderProvider);
  }

  public static LoginApi proxyProvideLoginApi(HttpModule instance, OkHttpClient.Builder builder) {
    // If provideLoginApi returns null, checkNotNull throws with this message.
    return Preconditions.checkNotNull(instance.provideLoginApi(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
