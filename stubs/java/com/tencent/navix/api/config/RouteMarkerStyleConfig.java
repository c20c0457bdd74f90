// Stand-in for the Tencent navigation SDK (not served here): the start and destination icons of a navigated route.
package com.tencent.navix.api.config;

public class RouteMarkerStyleConfig {
    public final BitmapCreator start;
    public final BitmapCreator dest;

    private RouteMarkerStyleConfig(Builder b) {
        start = b.start;
        dest = b.dest;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private BitmapCreator start;
        private BitmapCreator dest;

        /** The second icon (a label beside the marker) is not drawn here. */
        public Builder setDefaultMakerOfStart(BitmapCreator marker, BitmapCreator label) {
            start = marker;
            return this;
        }

        public Builder setDefaultMarkerOfDest(BitmapCreator marker, BitmapCreator label) {
            dest = marker;
            return this;
        }

        public RouteMarkerStyleConfig build() {
            return new RouteMarkerStyleConfig(this);
        }
    }
}
