// Stand-in for Umeng push (not served): connection state listener.
package com.umeng.message.api;

public interface UPushConnectStateListener {
    void onConnectStateChanged(boolean connected);
}
