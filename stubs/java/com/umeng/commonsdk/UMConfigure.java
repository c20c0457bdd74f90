// Stand-in for the Umeng common SDK (not served): keeps the app key, channel and push secret the app initialises with.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String sAppKey;
    private static String sChannel;
    private static String sPushSecret;

    /**
     * context and deviceType are ignored; only the strings are kept.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sPushSecret = pushSecret;
    }

    public static String getAppKey() {
        return sAppKey;
    }
}
