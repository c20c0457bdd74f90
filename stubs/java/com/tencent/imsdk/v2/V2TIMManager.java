// Stand-in for the Tencent IM SDK (service not reachable here): init and login succeed locally; a run or a test delivers incoming text messages with receiveText, which hands them to the listeners the app added while logged in.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class V2TIMManager {
    private static V2TIMManager instance;

    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger messageIds = new AtomicInteger();
    private Handler handler;
    private volatile boolean initialised;
    private volatile String loginUser;

    private V2TIMManager() {
    }

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManager();
        }
        return instance;
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Here context, sdkAppId and config are all ignored and the call always returns true, so it
     * only sets the flag that login checks; the IM SDK instead sets up its connection for the app
     * that sdkAppId names.
     */
    public boolean initSDK(Context context, int sdkAppId, Object config) {
        initialised = true;
        return true;
    }

    /**
     * userSig is ignored here and any non-empty userID logs in; the IM SDK's login has its server
     * check the signature and fails when it is wrong.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (!initialised) {
                    callback.onError(6013, "sdk not initialised");
                    return;
                }
                if (userID == null || userID.isEmpty()) {
                    callback.onError(6017, "empty user id");
                    return;
                }
                loginUser = userID;
                callback.onSuccess();
            }
        });
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Entry point for runs and tests: a text message from senderID arrives. Returns false (nothing delivered) when no
     * user is logged in; otherwise every listener gets it on the main thread (at once when called there).
     */
    public static boolean receiveText(final String senderID, final String text) {
        final V2TIMManager im = getInstance();
        if (im.loginUser == null) {
            return false;
        }
        final String msgID = "msg-" + im.messageIds.incrementAndGet();
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (V2TIMSimpleMsgListener listener : im.listeners) {
                    listener.onRecvC2CTextMessage(msgID, new V2TIMUserInfo(senderID), text);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            im.handler().post(deliver);
        }
        return true;
    }
}
