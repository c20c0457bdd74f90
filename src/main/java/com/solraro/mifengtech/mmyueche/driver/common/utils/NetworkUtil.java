/*
 * Static helpers that ask ConnectivityManager about the active network. On API 23 and above they
 * read NetworkCapabilities, and on older versions NetworkInfo.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtil {
    // 直接判断是否已连接
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0+
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                // Only Wi-Fi or cellular transports count as available; for example, on API 23 and
                // above an active network with neither transport returns false, while the older
                // branch accepts any connected network.
                return capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
            } else {
                // Android 6.0 以下
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            }
        }
        return false;
    }

    // 获取网络类型
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0+
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                // Both a missing active network and capabilities that cannot be read end up as "No
                // Network".
                if (capabilities == null) {
                    return "No Network";
                }
                // On API 23 and above the result is only "WIFI", "MOBILE" or "No Network"; a
                // network with neither transport falls through to the final return.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return "WIFI";
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return "MOBILE";
                }
            } else {
                // Android 6.0 以下
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // On older versions the system's own type name is returned, so the strings can
                // differ from those of the newer branch.
                return networkInfo != null ? networkInfo.getTypeName() : "No Network";
            }
        }
        return "No Network";
    }

}
