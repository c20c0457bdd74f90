/*
 * Keeps the app running as a foreground service by posting a silent "running in background"
 * notification with id 1 as soon as the service is created. Tapping the notification brings
 * IntercityCarMainActivity to the front. The service cannot be bound, and START_STICKY has the
 * system restart it after it is killed.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

public class ForegroundService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Display a notification about us starting.  We put an icon in the status bar.
        startForeground(1, buildNotification());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Makes sure the channel is created at most once per service instance.
     */
    private  boolean isCreateChannel = false;
    NotificationManager notificationManager;
    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (!isCreateChannel) {
                // The channel has its sound set to null, so the foreground notification posts
                // silently on API 26 and later; before that, setSound(null) on the builder does
                // the same.
                NotificationChannel notificationChannel = new NotificationChannel("tfx_foreground",
                        "前台活动", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel=true;
            }
            builder = new Notification.Builder(MmApplication.getInstance(), "tfx_foreground");
        } else {
            builder = new Notification.Builder(MmApplication.getInstance());
            builder.setSound(null);

        }
        Intent notificationIntent = new Intent(this, IntercityCarMainActivity.class);
        // REORDER_TO_FRONT brings an existing instance of the activity forward instead of stacking
        // a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        int pendingFlags;
        // FLAG_IMMUTABLE exists only from API 23, and apps targeting Android 12 or later must
        // declare mutability; UPDATE_CURRENT keeps a single PendingIntent for request code 0 and
        // refreshes its extras.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                pendingFlags);

        builder.setSmallIcon(R.mipmap.ic_launcher).
                setContentTitle(getString(R.string.app_name)).
                setContentText("正在后台运行").
                setWhen(System.currentTimeMillis()).
                setContentIntent(pendingIntent);

        // build() replaced getNotification() in API 16, so the older call is used only below that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }

        return notification;
    }


}
