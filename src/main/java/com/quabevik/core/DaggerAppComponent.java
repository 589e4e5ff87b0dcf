package com.quabevik.core;

import com.quabevik.data.ApiService;
import com.quabevik.data.ApiServiceModule;
import com.quabevik.data.ApiServiceModule_ProvideApiServiceFactory;
import com.quabevik.data.ApiServiceModule_ProvideOkHttpClientFactory;
import com.quabevik.data.ApiServiceModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger-style component for the application: one OkHttpClient, one Retrofit and one ApiService
 * for the whole process, each made on first use.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first result, so each object is made once per component. The order
    // matters: Retrofit takes the client provider, and ApiService takes the Retrofit provider.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideOkHttpClientFactory.create(builder.apiServiceModule));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideRetrofitFactory.create(
                builder.apiServiceModule, provideOkHttpClientProvider));
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideApiServiceFactory.create(
                builder.apiServiceModule, provideRetrofitProvider));
  }

  @Override
  public ApiService getApiService() {
    // Returns the same instance on every call, including to every component that depends on this
    // one.
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiServiceModule apiServiceModule;

    private Builder() {
    }

    /**
     * AppModule is mandatory; ApiServiceModule has a no-argument constructor and is made here when
     * not given.
     */
    public AppComponent build() {
      // Fails when the component is built rather than on first use if the application did not pass
      // its module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException at once, so a null module never reaches build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }
  }
}
