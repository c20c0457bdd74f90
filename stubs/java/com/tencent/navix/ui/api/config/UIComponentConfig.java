// Stand-in for the Tencent navigation UI (not served here): which parts of the navigation UI are shown.
package com.tencent.navix.ui.api.config;

import java.util.EnumMap;
import java.util.Map;

public class UIComponentConfig {
    public enum UIComponent {
        ENLARGE_INFO_VIEW
    }

    private final boolean allVisible;
    private final Map<UIComponent, Boolean> visibility;

    private UIComponentConfig(Builder b) {
        allVisible = b.allVisible;
        visibility = b.visibility;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean allVisible = true;
        private final Map<UIComponent, Boolean> visibility = new EnumMap<>(UIComponent.class);

        public Builder setAllComponentVisibility(boolean visible) {
            allVisible = visible;
            visibility.clear();
            return this;
        }

        public Builder setComponentVisibility(UIComponent component, boolean visible) {
            visibility.put(component, visible);
            return this;
        }

        public UIComponentConfig build() {
            return new UIComponentConfig(this);
        }
    }
}
