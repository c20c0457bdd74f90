// Stand-in for Umeng's xiaomi vendor push channel (org.android.agoo, not served): there is no vendor push service here, so registering only logs.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {

    /**
     * appId and appKey are ignored.
     */
    public static void register(Context context, String appId, String appKey) {
        Log.d("MiPushRegistar", "vendor channel xiaomi not available, not registered");
    }
}
