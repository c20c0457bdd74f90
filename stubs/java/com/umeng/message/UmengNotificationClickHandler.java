// Stand-in for Umeng push (not served): default actions for a clicked push notification (open the app).
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /**
     * Only launches the app; Umeng's handler opens the activity named in the message instead.
     */
    public void openActivity(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Only launches the app; Umeng's handler opens the message's URL instead.
     */
    public void openUrl(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    public void dismissNotification(Context context, UMessage msg) {
    }
}
