// Stand-in for the Tencent location SDK (a device, not run here): a circular or polygonal geofence with an expiry.
package com.tencent.map.geolocation;

import java.util.ArrayList;
import java.util.List;

public class TencentGeofence {
    private final String tag;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final List<FencePoint> polygon;
    private final long expirationDuration;

    private TencentGeofence(Builder b) {
        tag = b.tag;
        polygon = b.polygon;
        expirationDuration = b.expirationDuration;
        radius = b.radius;
        if (polygon != null) {
            double lat = 0;
            double lng = 0;
            for (FencePoint p : polygon) {
                lat += p.latitude;
                lng += p.longitude;
            }
            latitude = lat / polygon.size();
            longitude = lng / polygon.size();
        } else {
            latitude = b.latitude;
            longitude = b.longitude;
        }
    }

    public String getTag() {
        return tag;
    }

    /** Centre of the circle, or the mean of the polygon's corners. */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getExpirationDuration() {
        return expirationDuration;
    }

    /** Whether the point lies inside: within the radius of the circle, or inside the polygon (ray casting). */
    public boolean contains(double lat, double lng) {
        if (polygon == null) {
            return TencentLocationUtils.distanceBetween(latitude, longitude, lat, lng) <= radius;
        }
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            FencePoint a = polygon.get(i);
            FencePoint b = polygon.get(j);
            if ((a.latitude > lat) != (b.latitude > lat)
                    && lng < (b.longitude - a.longitude) * (lat - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static class FencePoint {
        public final double latitude;
        public final double longitude;

        public FencePoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static class Builder {
        private String tag;
        private double latitude;
        private double longitude;
        private float radius;
        private List<FencePoint> polygon;
        private long expirationDuration = -1;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.polygon = null;
            return this;
        }

        public Builder setPolygonRegion(List<FencePoint> points) {
            this.polygon = new ArrayList<>(points);
            return this;
        }

        /** Milliseconds the fence stays valid after it is added; zero or less: no expiry. */
        public Builder setExpirationDuration(long ms) {
            this.expirationDuration = ms;
            return this;
        }

        public TencentGeofence build() {
            if (polygon != null && polygon.size() < 3) {
                throw new IllegalArgumentException("a polygon fence needs at least 3 points");
            }
            return new TencentGeofence(this);
        }
    }
}
