// Stand-in for the Tencent navigation SDK (not served here): how the navigation map is shown.
package com.tencent.navix.api.model;

public enum NavMode {
    MODE_OVERVIEW,
    MODE_3D_TOWARDS_UP
}
