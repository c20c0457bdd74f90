// Stand-in for the Tencent navigation SDK (not served here): the icons of the own-position marker by day and night.
package com.tencent.navix.api.config;

public class LocatorStyleConfig {
    public final boolean compassEnable;
    public final LocatorStyle dayLocatorStyle;
    public final LocatorStyle nightLocatorStyle;

    private LocatorStyleConfig(Builder b) {
        compassEnable = b.compassEnable;
        dayLocatorStyle = b.dayLocatorStyle;
        nightLocatorStyle = b.nightLocatorStyle;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean compassEnable;
        private LocatorStyle dayLocatorStyle;
        private LocatorStyle nightLocatorStyle;

        public Builder setCompassEnable(boolean enable) {
            compassEnable = enable;
            return this;
        }

        public Builder setDayLocatorStyle(LocatorStyle style) {
            dayLocatorStyle = style;
            return this;
        }

        public Builder setNightLocatorStyle(LocatorStyle style) {
            nightLocatorStyle = style;
            return this;
        }

        public LocatorStyleConfig build() {
            return new LocatorStyleConfig(this);
        }
    }

    public static class LocatorStyle {
        public final BitmapCreator locator;
        public final BitmapCreator locatorForWeakGps;

        private LocatorStyle(Builder b) {
            locator = b.locator;
            locatorForWeakGps = b.locatorForWeakGps;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private BitmapCreator locator;
            private BitmapCreator locatorForWeakGps;

            public Builder setLocator(BitmapCreator creator) {
                locator = creator;
                return this;
            }

            public Builder setLocatorForWeakGps(BitmapCreator creator) {
                locatorForWeakGps = creator;
                return this;
            }

            public LocatorStyle build() {
                return new LocatorStyle(this);
            }
        }
    }
}
