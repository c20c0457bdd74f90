// Replaces the maker's helper library com.common.core (not served): told when a WheelView starts and stops scrolling.
package com.common.core.widget.whellview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
