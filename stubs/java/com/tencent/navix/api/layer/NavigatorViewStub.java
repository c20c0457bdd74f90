// Stand-in for the Tencent navigation SDK (not served here): the layout placeholder that inflate() fills with the navigation map (a NavigatorLayerRootDrive child).
package com.tencent.navix.api.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.navix.api.model.NavRouteReqParam;

public class NavigatorViewStub extends FrameLayout {
    private NavRouteReqParam.TravelMode travelMode = NavRouteReqParam.TravelMode.TravelModeDriving;
    private NavigatorLayerRootDrive navigatorView;

    public NavigatorViewStub(Context context) {
        super(context);
    }

    public NavigatorViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTravelMode(NavRouteReqParam.TravelMode travelMode) {
        this.travelMode = travelMode;
    }

    public View inflate() {
        if (navigatorView == null) {
            navigatorView = new NavigatorLayerRootDrive(getContext());
            addView(navigatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return navigatorView;
    }

    public View getNavigatorView() {
        return navigatorView;
    }
}
