/*
 * Supplies a Retrofit instance to Dagger by asking the stored ApiServiceModule to build one from
 * an OkHttpClient. get() reads the client from its provider on every call and passes it through
 * proxyProvideRetrofit, which throws a NullPointerException if the module returns null.
 */
package com.quabevik.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceModule_ProvideRetrofitFactory(
      ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The client is fetched here rather than in create(), so making the factory never builds an
    // OkHttpClient.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitFactory create(
      ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiServiceModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
