// Replaces the maker's helper library com.common.core (not served): told which Banner page was tapped.
package com.common.core.widget.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
