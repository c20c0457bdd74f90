// Stand-in for Umeng's vivo vendor push channel (org.android.agoo, not served): there is no vendor push service here, so registering only logs.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {

    public static void register(Context context) {
        Log.d("VivoRegister", "vendor channel vivo not available, not registered");
    }
}
