// Stand-in for the Tencent Map SDK (a renderer, not run here): a camera change, applied by TencentMap.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class CameraUpdate {
    private final CameraPosition position;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, from the current one and the view's size in pixels. */
    CameraPosition applyTo(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        if (zoom != null) {
            return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
        }
        if (width <= 2 * padding || height <= 2 * padding) {
            width = 720 + 2 * padding;
            height = 1280 + 2 * padding;
        }
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double mercSpan = MapView.mercator(bounds.northeast.latitude) - MapView.mercator(bounds.southwest.latitude);
        double zoomX = lngSpan > 0 ? log2((width - 2.0 * padding) * 360 / (256 * lngSpan)) : MAX_ZOOM;
        double zoomY = mercSpan > 0 ? log2((height - 2.0 * padding) * 2 * Math.PI / (256 * mercSpan)) : MAX_ZOOM;
        float fit = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        LatLng center = bounds.getCenter();
        return new CameraPosition(center, fit, current.tilt, current.bearing);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
