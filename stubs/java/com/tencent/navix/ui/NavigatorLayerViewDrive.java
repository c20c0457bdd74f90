// Stand-in for the Tencent navigation UI (not served here): the layer over the navigation map. Routes here are straight legs without junction imagery, so the enlarged junction map never opens and the layer stays empty.
package com.tencent.navix.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.navix.ui.api.NavigatorLayerViewDriveApi;
import com.tencent.navix.ui.api.config.EnlargedMapUIConfig;
import com.tencent.navix.ui.api.config.UIComponentConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavigatorLayerViewDrive extends FrameLayout implements NavigatorLayerViewDriveApi {
    private final List<ViewCallback> callbacks = new CopyOnWriteArrayList<>();
    private EnlargedMapUIConfig enlargedMapUIConfig;
    private UIComponentConfig uiComponentConfig;

    public NavigatorLayerViewDrive(Context context) {
        super(context);
    }

    public void setEnlargedMapUIConfig(EnlargedMapUIConfig config) {
        enlargedMapUIConfig = config;
    }

    public void setUIComponentConfig(UIComponentConfig config) {
        uiComponentConfig = config;
    }

    @Override
    public void addViewCallback(ViewCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeViewCallback(ViewCallback callback) {
        callbacks.remove(callback);
    }

    /** Nothing is open to close. */
    @Override
    public void closeEnlargedMap() {
    }
}
