// Stand-in for Umeng push (not served): the push intent service; each delivered message reaches onMessage with the
// message JSON in the String extra "body".
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class UmengMessageService extends Service {

    /** The running instance of each service class the messages went to. */
    private static final Map<Class<?>, UmengMessageService> sRunning = new HashMap<>();

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        return START_NOT_STICKY;
    }

    /**
     * Hands the message to the service class the app set, creating (once) and attaching the service
     * as the system would, then running its start command.
     */
    static void deliver(Context context, Class<? extends UmengMessageService> serviceClass, String body) {
        UmengMessageService service;
        synchronized (sRunning) {
            service = sRunning.get(serviceClass);
            // a service lives in its application: another application (a new start) gets its own
            if (service == null || service.getApplicationContext() != context.getApplicationContext()) {
                try {
                    // The service is built by reflection and started directly on the calling
                    // thread, not by the Android system as a real service start is; each instance
                    // is cached per class and never gets onDestroy.
                    service = serviceClass.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create " + serviceClass.getName(), e);
                }
                service.attachBaseContext(context.getApplicationContext());
                service.onCreate();
                sRunning.put(serviceClass, service);
            }
        }
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra("body", body);
        service.onStartCommand(intent, 0, 1);
    }
}
