/*
 * Dagger Factory for IC2cOrderDetailPresenter. It stores a C2cOrderDetailModule and an ApiService
 * Provider. get() delegates to the static provideInstance, which resolves ApiService and hands it
 * to proxyC2cOrderDetailPresenter, where the module builds the presenter and a null result is
 * refused.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cOrderDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cOrderDetailModule_C2cOrderDetailPresenterFactory implements Factory<IC2cOrderDetailPresenter> {
    private final C2cOrderDetailModule module;

    private final Provider<ApiService> apiServiceProvider;

    public C2cOrderDetailModule_C2cOrderDetailPresenterFactory(
            C2cOrderDetailModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IC2cOrderDetailPresenter get() {
        // Each call yields a new presenter, because the module constructs one every time.
        return provideInstance(module, apiServiceProvider);
    }

    public static IC2cOrderDetailPresenter provideInstance(
            C2cOrderDetailModule module, Provider<ApiService> apiServiceProvider) {
        return proxyC2cOrderDetailPresenter(module, apiServiceProvider.get());
    }

    public static C2cOrderDetailModule_C2cOrderDetailPresenterFactory create(
            C2cOrderDetailModule module, Provider<ApiService> apiServiceProvider) {
        // Stores the arguments as given; neither is null-checked here.
        return new C2cOrderDetailModule_C2cOrderDetailPresenterFactory(module, apiServiceProvider);
    }

    public static IC2cOrderDetailPresenter proxyC2cOrderDetailPresenter(
            C2cOrderDetailModule instance, ApiService apiService) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(
                instance.c2cOrderDetailPresenter(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
