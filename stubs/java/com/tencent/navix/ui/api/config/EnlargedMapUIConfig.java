// Stand-in for the Tencent navigation UI (not served here): shape of the enlarged junction map.
package com.tencent.navix.ui.api.config;

public class EnlargedMapUIConfig {
    public final float aspectRatio;

    private EnlargedMapUIConfig(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private float aspectRatio = 1f;

        public Builder setAspectRatio(float ratio) {
            aspectRatio = ratio;
            return this;
        }

        public EnlargedMapUIConfig build() {
            return new EnlargedMapUIConfig(aspectRatio);
        }
    }
}
