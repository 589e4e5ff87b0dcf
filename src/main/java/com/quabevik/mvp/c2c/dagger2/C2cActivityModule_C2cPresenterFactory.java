package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the C2C presenter.
 */
public final class C2cActivityModule_C2cPresenterFactory implements Factory<IC2cPresenter> {
    private final C2cActivityModule module;

    private final Provider<ApiService> apiServiceProvider;

    public C2cActivityModule_C2cPresenterFactory(C2cActivityModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IC2cPresenter get() {
        // Goes through provideInstance, so every get() asks the provider again and builds a new
        // presenter.
        return provideInstance(module, apiServiceProvider);
    }

    public static IC2cPresenter provideInstance(
            C2cActivityModule module, Provider<ApiService> apiServiceProvider) {
        // ApiService is obtained at call time, not when the factory is built.
        return proxyC2cPresenter(module, apiServiceProvider.get());
    }

    /**
     * Only stores its arguments; neither the module nor the provider is used until get() is
     * called.
     */
    public static C2cActivityModule_C2cPresenterFactory create(
            C2cActivityModule module, Provider<ApiService> apiServiceProvider) {
        return new C2cActivityModule_C2cPresenterFactory(module, apiServiceProvider);
    }

    /**
     * DaggerC2cActivityComponent calls this directly, passing an ApiService it has already
     * null-checked.
     */
    public static IC2cPresenter proxyC2cPresenter(
            C2cActivityModule instance, ApiService apiService) {
        // A null from the module method fails here instead of being injected.
        return Preconditions.checkNotNull(
                instance.c2cPresenter(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
