// Stand-in for the Geetest SDK's lifecycle tracker (com.geetest.sdk.GT3LifecycleHelper), which no
// registry serves: it counts started activities, so "light status" says whether the app is in the
// foreground ("1") or not ("0").
package com.geetest.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class GT3LifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private static final GT3LifecycleHelper INSTANCE = new GT3LifecycleHelper();

    private int started;

    private GT3LifecycleHelper() {
    }

    public static GT3LifecycleHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public String getLightStatus() {
        return started > 0 ? "1" : "0";
    }

    public void release() {
        started = 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
