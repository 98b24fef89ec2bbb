package com.seldelin.welfare.widget.banner.listener;

/**
 * Tap on a Banner page, by position.
 */
public interface OnBannerListener {
    void onBannerClick(int position);
}
