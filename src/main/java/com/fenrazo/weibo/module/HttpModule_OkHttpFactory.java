/*
 * Gives Dagger an OkHttpClient.Builder by calling OkHttp on the stored HttpModule each time get
 * runs. create builds the factory, and proxyOkHttp is the only place that calls the module method.
 */
package com.fenrazo.weibo.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_OkHttpFactory implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_OkHttpFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideInstance(module);
  }

  public static OkHttpClient.Builder provideInstance(HttpModule module) {
    return proxyOkHttp(module);
  }

  public static HttpModule_OkHttpFactory create(HttpModule module) {
    return new HttpModule_OkHttpFactory(module);
  }

  public static OkHttpClient.Builder proxyOkHttp(HttpModule instance) {
    // If OkHttp returns null, checkNotNull throws with this message instead of passing the null
    // on.
    return Preconditions.checkNotNull(instance.OkHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
