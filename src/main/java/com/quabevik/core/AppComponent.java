package com.quabevik.core;

import com.quabevik.data.ApiService;
import com.quabevik.data.ApiServiceModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application-wide component. Every screen component depends on it for the one ApiService.
 */
@Singleton
@Component(modules = {AppModule.class, ApiServiceModule.class})
public interface AppComponent {

    // Dependent screen components reach the shared ApiService only through this method.
    ApiService getApiService();
}
