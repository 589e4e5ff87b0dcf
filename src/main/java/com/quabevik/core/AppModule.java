package com.quabevik.core;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the application for the application-wide component.
 */
@Module
public class AppModule {

    private final QuabevikApplication application;

    public AppModule(QuabevikApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Returns the application, not an activity, so a singleton holding this context does not
        // keep a screen alive.
        return application;
    }
}
