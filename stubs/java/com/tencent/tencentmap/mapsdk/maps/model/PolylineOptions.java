// Stand-in for the Tencent Map SDK (a renderer, not run here): the points and look of a new line.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xFF3C78FF;
    float width = 10f;

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(List<LatLng> list) {
        points.addAll(list);
        return this;
    }

    /**
     * lineCap, arrow and arrowTexture ignore their arguments, unlike the Tencent SDK's caps and
     * arrows.
     */
    public PolylineOptions lineCap(boolean round) {
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        return this;
    }

    public PolylineOptions arrowTexture(BitmapDescriptor texture) {
        return this;
    }
}
