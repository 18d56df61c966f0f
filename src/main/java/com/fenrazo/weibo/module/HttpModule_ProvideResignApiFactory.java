/*
 * Gives Dagger a ResignApi. Each get pulls an OkHttpClient.Builder from builderProvider and passes
 * it to HttpModule.provideResignApi. The static create and provideInstance methods let callers
 * build the factory, or get an instance, without holding a factory object. proxyProvideResignApi
 * is the only place that calls the module method.
 */
package com.fenrazo.weibo.module;

import com.fenrazo.weibo.net.ResignApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideResignApiFactory implements Factory<ResignApi> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideResignApiFactory(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ResignApi get() {
    return provideInstance(module, builderProvider);
  }

  public static ResignApi provideInstance(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    // The builder comes from the provider on every call, so whatever the provider hands back is
    // what the module receives.
    return proxyProvideResignApi(module, builderProvider.get());
  }

  public static HttpModule_ProvideResignApiFactory create(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideResignApiFactory(module, builderProvider);
  }

  public static ResignApi proxyProvideResignApi(HttpModule instance, OkHttpClient.Builder builder) {
    // A null result from the module is rejected with an exception.
    return Preconditions.checkNotNull(instance.provideResignApi(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
