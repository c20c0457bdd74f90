// Stand-in for the Tencent navigation SDK (not served here): the one entry point; hands out the app-wide navigator and location API.
package com.tencent.navix.api;

import android.content.Context;

import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.navigator.NavigatorDrive;

public class NavigatorZygote {
    private static NavigatorZygote instance;

    private final NavigatorDrive navigatorDrive = new NavigatorDrive();
    private final LocationApi locationApi = new LocationApi();

    private NavigatorZygote() {
    }

    public static synchronized NavigatorZygote with(Context context) {
        if (instance == null) {
            instance = new NavigatorZygote();
        }
        return instance;
    }

    /** Fixes flow without a device to start. */
    public void start() {
    }

    public LocationApi locationApi() {
        return locationApi;
    }

    public <T> T navigator(Class<T> type) {
        if (type == NavigatorDrive.class) {
            return type.cast(navigatorDrive);
        }
        throw new IllegalArgumentException("no navigator of type " + type.getName());
    }
}
