/*
 * Sets the presenter on a HomeFragment: injectMembers pulls one instance from the Provider and
 * hands it to the static injectIHomePresenter, which writes the field directly.
 * DaggerHomeComponent calls that static method itself with its own presenter. The direct write
 * works because the field is package-private and this class is in the fragment's package.
 */
package com.quabevik.mvp.home.view;

import com.quabevik.mvp.home.presenter.IHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<IHomePresenter> iHomePresenterProvider;

    public HomeFragment_MembersInjector(Provider<IHomePresenter> iHomePresenterProvider) {

        this.iHomePresenterProvider = iHomePresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(
            Provider<IHomePresenter> iHomePresenterProvider) {

        return new HomeFragment_MembersInjector(iHomePresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        injectIHomePresenter(instance, iHomePresenterProvider.get());
    }

    public static void injectIHomePresenter(HomeFragment instance, IHomePresenter iHomePresenter) {
        instance.iHomePresenter = iHomePresenter;
    }
}
