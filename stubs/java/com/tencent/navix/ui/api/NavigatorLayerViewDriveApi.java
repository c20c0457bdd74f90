// Stand-in for the Tencent navigation UI (not served here): the navigation UI layer and its callbacks.
package com.tencent.navix.ui.api;

import android.graphics.Rect;

public interface NavigatorLayerViewDriveApi {

    interface ViewCallback {
        void onEnlargedMapUIShow(Rect rect);

        void onEnlargedMapUIHide();
    }

    void addViewCallback(ViewCallback callback);

    void removeViewCallback(ViewCallback callback);

    void closeEnlargedMap();
}
