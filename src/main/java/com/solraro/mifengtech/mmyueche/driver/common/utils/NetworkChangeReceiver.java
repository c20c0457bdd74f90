/*
 * Wraps one BroadcastReceiver for connectivity-change broadcasts behind a lazily created singleton
 * and forwards each broadcast to a single listener as a connected-or-not flag. register stores the
 * listener and registers the receiver with the given context; unregister removes the receiver.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkChangeReceiver {
    private static NetworkChangeReceiver instance;
    private OnNetworkChangeListener listener;
    public interface OnNetworkChangeListener {
        void onNetworkChange(boolean isConnected);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state is checked again through NetworkUtil on each broadcast rather than read
            // from the intent.
            boolean isConnected = NetworkUtil.isNetworkAvailable(context);
            if (listener != null) {
                listener.onNetworkChange(isConnected);
            }
        }
    };

    private NetworkChangeReceiver() {
    }

    public static NetworkChangeReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkChangeReceiver();
        }
        return instance;
    }

    public void register(Context context, OnNetworkChangeListener listener) {
        // Each call replaces the previous listener, so only the most recent one is notified.
        this.listener = listener;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(receiver);
    }
}
