/*
 * Gives Dagger a SmscodeApi made by HttpModule.provideSmscodeApi. Each get first takes an
 * OkHttpClient.Builder from builderProvider and then calls the module. The static create and
 * provideInstance methods build the factory or an instance directly. proxyProvideSmscodeApi is the
 * single place where the module method is called.
 */
package com.fenrazo.weibo.module;

import com.fenrazo.weibo.net.SmscodeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideSmscodeApiFactory implements Factory<SmscodeApi> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideSmscodeApiFactory(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public SmscodeApi get() {
    return provideInstance(module, builderProvider);
  }

  public static SmscodeApi provideInstance(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    // The provider is asked on every call, so each SmscodeApi is built from the builder returned
    // at that moment.
    return proxyProvideSmscodeApi(module, builderProvider.get());
  }

  public static HttpModule_ProvideSmscodeApiFactory create(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideSmscodeApiFactory(module, builderProvider);
  }

  public static SmscodeApi proxyProvideSmscodeApi(HttpModule instance, OkHttpClient.Builder builder) {
    // If provideSmscodeApi returns null, checkNotNull throws rather than returning null.
    return Preconditions.checkNotNull(instance.provideSmscodeApi(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
