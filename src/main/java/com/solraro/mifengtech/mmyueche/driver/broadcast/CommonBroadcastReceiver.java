/*
 * Handles a notification click by starting the app's launcher intent; the goto_activity extra is
 * only logged and is not used for routing.
 */
package com.solraro.mifengtech.mmyueche.driver.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.core.utils.CmLog;

/**
 * 通知栏点击：打开应用
 */
public class CommonBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String gotoActivity = intent.getStringExtra("goto_activity");
        CmLog.e("通知点击", "goto_activity:" + gotoActivity);
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launcher activity yields null, and the click is then ignored.
        if (launchIntent == null) {
            return;
        }
        // NEW_TASK is required when starting from a receiver context, and RESET_TASK_IF_NEEDED
        // brings an existing task forward.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launchIntent);
    }
}
