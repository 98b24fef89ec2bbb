/*
 * Scales the two cards around the current scroll position of a ViewPager, using a provider that
 * supplies card views, the card count and elevation updates. The constructor registers the object
 * as a page-change listener on the pager it is given. Only onPageScrolled and setDragging do any
 * work. Scaling happens only while the dragging flag is set, so the caller must keep setDragging
 * in step with the user's touch.
 */
package com.seldelin.welfare.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class CardScaleTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private CardElevationProvider adapter;
    /**
     * Offset from the previous scroll callback. Comparing it with the new offset tells whether the
     * pager is moving back or forward.
     */
    private float lastOffset;
    private ViewPager viewPager;
    /**
     * Gates all scaling in onPageScrolled. While it is false, cards keep whatever scale they last
     * had.
     */
    private boolean dragging;

    public CardScaleTransformer(ViewPager viewPager, CardElevationProvider adapter) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    /**
     * Updates the dragging state; on a change the current card is animated back to its normal scale.
     *
     * @param dragging true if the pager is being dragged
     */
    public void setDragging(boolean dragging) {
        // A transition in either direction animates the current card's scale back to 1. Calling
        // this with an unchanged flag only stores it.
        if (this.dragging && !dragging) {
            FrameLayout top = adapter.getCardView(viewPager.getCurrentItem());
            if (top != null) {
                top.animate().scaleY(1f);
                top.animate().scaleX(1f);
            }
        } else if (!this.dragging && dragging) {
            FrameLayout top = adapter.getCardView(viewPager.getCurrentItem());
            if (top != null) {
                top.animate().scaleY(1f);
                top.animate().scaleX(1f);
            }
        }
        this.dragging = dragging;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        adapter.updateElevation();

        int topCard;
        int bottomCard;
        float relativeOffset;
        // A shrinking offset is read as moving backward, which swaps the two indices and inverts
        // the offset. Example: position 2, offset 0.3, last offset 0.2 gives card 2 scaled 1 + 0.7
        // × 0.1 = 1.07 and card 3 scaled 1.03. Each card's scale stays between 1.0 and 1.1.
        if (lastOffset > positionOffset) {
            topCard = position + 1;
            bottomCard = position;
            relativeOffset = 1 - positionOffset;
        } else {
            topCard = position;
            bottomCard = position + 1;
            relativeOffset = positionOffset;
        }

        // On the last page, position + 1 is past the end, so nothing is scaled. lastOffset also
        // stays unchanged there.
        if ((bottomCard <= adapter.getCount() - 1) && (topCard <= adapter.getCount() - 1)) {
            FrameLayout bottom = adapter.getCardView(topCard);

            if (bottom != null && dragging) {
                bottom.setScaleX((float) (1 + (1 - relativeOffset) * 0.1));
                bottom.setScaleY((float) (1 + (1 - relativeOffset) * 0.1));
            }

            FrameLayout top = adapter.getCardView(bottomCard);

            if (top != null && dragging) {
                top.setScaleX((float) (1 + (relativeOffset) * 0.1));
                top.setScaleY((float) (1 + (relativeOffset) * 0.1));
            }

            lastOffset = positionOffset;
        }
    }

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
    }
}
