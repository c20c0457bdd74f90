// Stand-in for Umeng push (not served): registration, alias and tag calls succeed locally (callbacks on the main thread);
// messages come in through deliverCustomMessage(json) — the start command's `push` step and tests call it — and go to the
// message handler and the push intent service the app set.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushConnectStateListener;
import com.umeng.message.api.UPushInAppMessageCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static PushAgent instance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TagManager mTagManager = new TagManager();
    /** alias type -> alias */
    private final Map<String, String> mAliases = new HashMap<>();
    private String mRegistrationId;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;
    private Class<? extends UmengMessageService> mPushIntentServiceClass;
    private UPushConnectStateListener mConnectStateListener;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * setResourcePackageName, setDisplayNotificationNumber, setThirdTokenCallback and
     * setInAppMessageCallback ignore their arguments here, so none of them changes anything,
     * unlike Umeng push.
     */
    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    /**
     * The click handler is kept, but nothing here ever calls it, since no notification is shown or
     * tapped; Umeng calls it when the user taps a push notification.
     */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        mPushIntentServiceClass = serviceClass;
    }

    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
    }

    public void setInAppMessageCallback(UPushInAppMessageCallback callback) {
    }

    public void setConnectStateListener(UPushConnectStateListener listener) {
        mConnectStateListener = listener;
    }

    /**
     * Registers this device: needs UMConfigure.init first; the registration id is made once and kept.
     */
    public void register(final UPushRegisterCallback callback) {
        if (UMConfigure.getAppKey() == null || UMConfigure.getAppKey().isEmpty()) {
            mHandler.post(() -> callback.onFailure("-1", "appkey is empty, call UMConfigure.init first"));
            return;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            // The id is made on the device from two random UUIDs with dashes removed, 32 plus 12
            // hex characters, 44 in all; no push server is asked, unlike Umeng.
            id = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        final String deviceToken = id;
        mHandler.post(() -> {
            mRegistrationId = deviceToken;
            if (mConnectStateListener != null) {
                mConnectStateListener.onConnectStateChanged(true);
            }
            callback.onSuccess(deviceToken);
        });
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    /**
     * Binding always succeeds and keeps one alias per type, replacing an earlier one; nothing
     * reaches a server as it would in Umeng push.
     */
    public void addAlias(final String alias, final String type, final UTrack.ICallBack callBack) {
        synchronized (mAliases) {
            mAliases.put(type, alias);
        }
        if (callBack != null) {
            mHandler.post(() -> callBack.onMessage(true, "alias:" + alias + " type:" + type));
        }
    }

    public void deleteAlias(final String alias, final String type, final UTrack.ICallBack callBack) {
        boolean removed;
        synchronized (mAliases) {
            removed = alias != null && alias.equals(mAliases.get(type));
            if (removed) {
                mAliases.remove(type);
            }
        }
        final boolean ok = removed;
        if (callBack != null) {
            mHandler.post(() -> callBack.onMessage(ok, ok ? "alias deleted" : "alias not bound"));
        }
    }

    public TagManager getTagManager() {
        return mTagManager;
    }

    /**
     * Delivers one push message as the push channel would. {@code json} is a Umeng message
     * ({"display_type":"custom"|"notification","body":{...}}); any other JSON is taken as the
     * payload of a custom message (its "custom" text). Runs on the main thread.
     */
    public static void deliverCustomMessage(String json) {
        final String body;
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("display_type")) {
                body = object.toString();
            } else {
                JSONObject inner = new JSONObject();
                inner.put("custom", json);
                JSONObject message = new JSONObject();
                message.put("display_type", "custom");
                message.put("body", inner);
                body = message.toString();
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("push message is not JSON: " + json, e);
        }
        final PushAgent agent = instance;
        if (agent == null) {
            Log.w(TAG, "push not initialised, message dropped: " + body);
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            agent.dispatch(body);
        } else {
            agent.mHandler.post(() -> agent.dispatch(body));
        }
    }

    private void dispatch(String body) {
        if (mMessageHandler != null) {
            try {
                UMessage msg = new UMessage(new JSONObject(body));
                if ("notification".equals(msg.display_type)) {
                    mMessageHandler.dealWithNotificationMessage(mContext, msg);
                } else {
                    mMessageHandler.dealWithCustomMessage(mContext, msg);
                }
            } catch (JSONException e) {
                Log.w(TAG, "bad push message: " + body, e);
            }
        }
        if (mPushIntentServiceClass != null) {
            UmengMessageService.deliver(mContext, mPushIntentServiceClass, body);
        }
    }
}
