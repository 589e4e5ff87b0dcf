package com.quabevik.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that supplies the OkHttpClient built by ApiServiceModule.
 */
public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Builds a new client on every call; DaggerAppComponent wraps this factory in DoubleCheck, so
    // the process shares one client.
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(ApiServiceModule module) {
    return proxyProvideOkHttpClient(module);
  }

  public static ApiServiceModule_ProvideOkHttpClientFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient(ApiServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
