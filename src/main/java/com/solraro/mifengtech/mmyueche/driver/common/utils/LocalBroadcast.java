/*
 * Singleton wrapper for broadcasts limited to this package. init must be called with a context
 * first, otherwise sending and registering silently do nothing. Receivers are tracked by action,
 * one per action, so they can be removed by action name alone.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内广播（只发给本应用）
 */
public class LocalBroadcast {

    private static LocalBroadcast instance;
    private Context mContext;
    private Map<String, BroadcastReceiver> mReceivers = new HashMap<>();

    public static synchronized LocalBroadcast getInstance() {
        if (instance == null) {
            instance = new LocalBroadcast();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void SendBroadcastMsg(String action) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(action);
        // setPackage keeps the broadcast from reaching other apps.
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    public void register(String action, BroadcastReceiver receiver) {
        // Registering the same action again first unregisters the earlier receiver, so the newest
        // one replaces it.
        unregister(action);
        if (mContext == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a dynamically registered receiver must state whether it is exported;
            // NOT_EXPORTED keeps other apps from sending to it.
            mContext.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, new IntentFilter(action));
        }
        mReceivers.put(action, receiver);
    }

    public void unregister(String action) {
        BroadcastReceiver receiver = mReceivers.remove(action);
        if (receiver != null && mContext != null) {
            mContext.unregisterReceiver(receiver);
        }
    }
}
