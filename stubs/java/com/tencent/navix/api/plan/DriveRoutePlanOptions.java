// Stand-in for the Tencent navigation SDK (not served here): driving plan options (only the defaults are used).
package com.tencent.navix.api.plan;

public class DriveRoutePlanOptions {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public Builder newBuilder() {
            return new Builder();
        }
    }

    public static class Builder {
        public DriveRoutePlanOptions build() {
            return new DriveRoutePlanOptions();
        }
    }
}
