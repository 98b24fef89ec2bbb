package com.seldelin.welfare.widget;

import android.widget.FrameLayout;

/**
 * What CardScaleTransformer needs from a card pager adapter: the live card for a page (null when
 * not instantiated), the page count and the base elevation.
 */
public interface CardElevationProvider {
    FrameLayout getCardView(int position);

    int getCount();

    float getElevation();

    /**
     * Called on every scroll step before the cards are scaled; nothing to do by default.
     */
    default void updateElevation() {
    }
}
