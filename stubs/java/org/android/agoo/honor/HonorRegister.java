// Stand-in for Umeng's honor vendor push channel (org.android.agoo, not served): there is no vendor push service here, so registering only logs.
package org.android.agoo.honor;

import android.content.Context;
import android.util.Log;

public class HonorRegister {

    public static void register(Context context) {
        Log.d("HonorRegister", "vendor channel honor not available, not registered");
    }
}
