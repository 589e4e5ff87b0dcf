// Stand-in for Umeng Push (com.umeng.message.PushAgent), which no registry serves. There is no
// push service in this build: registration reports a failure to its callback, and the handlers
// set here are only kept.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "no push service in this build");
        }
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void onAppStart() {
        Log.d("PushAgent", "app start");
    }
}
