// Stand-in for Umeng's huawei vendor push channel (org.android.agoo, not served): there is no vendor push service here, so registering only logs.
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {

    public static void register(Context context) {
        Log.d("HuaWeiRegister", "vendor channel huawei not available, not registered");
    }
}
