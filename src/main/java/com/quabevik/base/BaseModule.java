package com.quabevik.base;

import dagger.Provides;

/**
 * Base module for all modules
 *
 * @param <Activity> type of the activity that the module will hold
 */
@dagger.Module
public abstract class BaseModule<Activity extends View, View> {

    /**
     * The outer class container.
     */
    protected Activity activity;

    /**
     * @param activity the activity to be set as container
     */
    public BaseModule(Activity activity) {
        // The activity is held for the module's lifetime and becomes the provided View binding.
        this.activity = activity;
    }

    @Provides
    protected View provideView() {
        // Unchecked cast; the bound Activity extends View, so it always succeeds for a well-typed
        // module.
        return (View) activity;
    }
}
