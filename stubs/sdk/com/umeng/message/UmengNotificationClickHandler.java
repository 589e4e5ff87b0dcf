// Stand-in for Umeng Push's notification click handler
// (com.umeng.message.UmengNotificationClickHandler), which no registry serves. No push service runs
// in this build, so no notification is ever clicked; the default actions do nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    public void launchApp(Context context, UMessage msg) {
    }

    public void openUrl(Context context, UMessage msg) {
    }

    public void openActivity(Context context, UMessage msg) {
    }
}
