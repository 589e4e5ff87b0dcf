// Stand-in for Umeng Push's message handler (com.umeng.message.UmengMessageHandler), which no
// registry serves. No push service runs in this build, so it is never called with a message.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        // The push SDK would post the notification here; the stand-in has no notifications.
    }
}
