/*
 * Exposes HomeModule's presenter method as a Factory: get() pulls an ApiService from its Provider
 * on each call and forwards it to proxyHomePresenter, which invokes the module and rejects a null
 * result. DaggerHomeComponent calls the static proxy directly with an ApiService it already holds,
 * so no Provider is involved there.
 */
package com.quabevik.mvp.home.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.home.presenter.IHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_HomePresenterFactory implements Factory<IHomePresenter> {
    private final HomeModule module;

    private final Provider<ApiService> apiServiceProvider;

    public HomeModule_HomePresenterFactory(
            HomeModule module, Provider<ApiService> apiServiceProvider) {

        this.module = module;

        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IHomePresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static IHomePresenter provideInstance(
            HomeModule module, Provider<ApiService> apiServiceProvider) {

        return proxyHomePresenter(module, apiServiceProvider.get());
    }

    public static HomeModule_HomePresenterFactory create(
            HomeModule module, Provider<ApiService> apiServiceProvider) {

        return new HomeModule_HomePresenterFactory(module, apiServiceProvider);
    }

    /**
     * A null from homePresenter throws NullPointerException with this message instead of reaching
     * the fragment.
     */
    public static IHomePresenter proxyHomePresenter(HomeModule instance, ApiService apiService) {
        return Preconditions.checkNotNull(
                instance.homePresenter(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
