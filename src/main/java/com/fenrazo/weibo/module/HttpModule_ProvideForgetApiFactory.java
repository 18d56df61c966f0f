/*
 * Gives Dagger a ForgetApi. Each get takes an OkHttpClient.Builder from builderProvider and passes
 * it to HttpModule.provideForgetApi. The static create and provideInstance methods let callers
 * build the factory, or get an instance, without keeping a factory object. proxyProvideForgetApi
 * is the only place that calls the module method.
 */
package com.fenrazo.weibo.module;

import com.fenrazo.weibo.net.ForgetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideForgetApiFactory implements Factory<ForgetApi> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideForgetApiFactory(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ForgetApi get() {
    return provideInstance(module, builderProvider);
  }

  public static ForgetApi provideInstance(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    // The builder is taken from the provider on every call, so whatever that provider returns, new
    // or shared, goes into the API.
    return proxyProvideForgetApi(module, builderProvider.get());
  }

  public static HttpModule_ProvideForgetApiFactory create(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideForgetApiFactory(module, builderProvider);
  }

  public static ForgetApi proxyProvideForgetApi(HttpModule instance, OkHttpClient.Builder builder) {
    // A null from the module causes an exception instead of being returned.
    return Preconditions.checkNotNull(instance.provideForgetApi(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
