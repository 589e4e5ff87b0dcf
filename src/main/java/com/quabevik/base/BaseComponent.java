package com.quabevik.base;

/**
 * Base component for all components
 *
 * @param <Activity> type of the activity that the component injects
 */
public interface BaseComponent<Activity, Presenter> {

    /**
     * Injects an activity
     *
     * @param activity activity to inject
     * @return return activity
     */
    Activity inject(Activity activity);

    /**
     * Exposes the presenter built by this component.
     */
    Presenter presenter();
}
