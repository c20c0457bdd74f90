// Stand-in for Umeng's oppo vendor push channel (org.android.agoo, not served): there is no vendor push service here, so registering only logs.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    /**
     * appKey and appSecret are ignored.
     */
    public static void register(Context context, String appKey, String appSecret) {
        Log.d("OppoRegister", "vendor channel oppo not available, not registered");
    }
}
