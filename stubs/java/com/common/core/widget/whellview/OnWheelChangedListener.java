// Replaces the maker's helper library com.common.core (not served): told when a WheelView's current item changes.
package com.common.core.widget.whellview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
