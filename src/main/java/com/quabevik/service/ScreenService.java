package com.quabevik.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quintar.IScreenAidlInterface;

/**
 * Follows whether a screen of the app is in front: every BaseActivity calls start() when it
 * resumes and pause() when it pauses (through QuabevikApplication.screenStart / screenPause).
 */
public class ScreenService extends Service {

    private int resumed;

    private final IScreenAidlInterface.Stub binder = new IScreenAidlInterface.Stub() {
        @Override
        public void start() {
            synchronized (ScreenService.this) {
                resumed++;
            }
        }

        @Override
        public void pause() {
            synchronized (ScreenService.this) {
                // Clamped at 0: a pause without its start (the count restarts at 0 when the
                // service is recreated) would leave it negative, and isForeground would stay false
                // after the next resume.
                if (resumed > 0) {
                    resumed--;
                }
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Whether a screen of the app is in front. */
    public synchronized boolean isForeground() {
        return resumed > 0;
    }
}
