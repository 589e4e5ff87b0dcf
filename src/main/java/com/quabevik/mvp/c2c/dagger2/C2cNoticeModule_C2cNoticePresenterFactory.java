/*
 * Builds IC2cNoticePresenter instances for Dagger from a C2cNoticeModule and an ApiService
 * Provider. get() goes through provideInstance to proxyC2cNoticePresenter, the step that turns a
 * null module result into an exception.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cNoticePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cNoticeModule_C2cNoticePresenterFactory implements Factory<IC2cNoticePresenter> {
    /**
     * Kept for the factory's lifetime. Every presenter the factory makes comes from this one
     * module.
     */
    private final C2cNoticeModule module;

    private final Provider<ApiService> apiServiceProvider;

    public C2cNoticeModule_C2cNoticePresenterFactory(C2cNoticeModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IC2cNoticePresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static IC2cNoticePresenter provideInstance(
            C2cNoticeModule module, Provider<ApiService> apiServiceProvider) {
        // Fetches ApiService first, so if the provider throws, the module is never called.
        return proxyC2cNoticePresenter(module, apiServiceProvider.get());
    }

    public static C2cNoticeModule_C2cNoticePresenterFactory create(
            C2cNoticeModule module, Provider<ApiService> apiServiceProvider) {
        return new C2cNoticeModule_C2cNoticePresenterFactory(module, apiServiceProvider);
    }

    public static IC2cNoticePresenter proxyC2cNoticePresenter(
            C2cNoticeModule instance, ApiService apiService) {
        // A null return is replaced by a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.c2cNoticePresenter(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
