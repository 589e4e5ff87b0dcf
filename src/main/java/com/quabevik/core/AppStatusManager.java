package com.quabevik.core;

/**
 * Remembers, for the life of the process, whether the app went through its splash screen.
 * The status is -1 in a fresh process (for instance one Android restarted after killing it), and
 * BaseActivity then sends every other screen back to the splash screen, which sets it.
 */
public class AppStatusManager {

    /** A fresh process: the splash screen has not run yet. */
    public static final int STATUS_FORCE_KILLED = -1;
    /** The splash screen has run. */
    public static final int STATUS_NORMAL = 1;

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    /**
     * volatile, so a status set on one thread is seen on the others; being in memory, it is lost
     * with the process, and that loss is how a restart shows.
     */
    private volatile int appStatus = STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
