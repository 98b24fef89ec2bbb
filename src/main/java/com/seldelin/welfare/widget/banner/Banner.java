/*
 * Adds a row of page dots over the inherited pager and replaces the item-based click report with
 * one by position. The dots are built in start() from the adapter's page count and highlighted by
 * a page-change listener. start() must therefore follow setImages and the image loader, and must
 * run again whenever the images change.
 */
package com.seldelin.welfare.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.NewsBannerView;
import com.seldelin.welfare.widget.banner.listener.OnBannerListener;

import java.util.List;

/**
 * The ad banner: a NewsBannerView that reports taps by position and can show a row of dots for
 * the pages. Set it up, then call start().
 */
public class Banner extends NewsBannerView<Object> {
    private LinearLayout indicator;
    private OnBannerListener bannerListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new LinearLayout(context);
        // Added after the pager, the indicator is drawn on top of it. It stays hidden until
        // setBannerStyle(1).
        indicator.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = UiUtils.dpToPx(8);
        addView(indicator, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Style 1 shows a dot per page; any other style shows none.
     */
    public void setBannerStyle(int style) {
        indicator.setVisibility(style == 1 ? VISIBLE : GONE);
    }

    /**
     * Where the dots sit along the bottom edge: 5 left, 6 centre, 7 right.
     */
    public void setIndicatorGravity(int gravity) {
        // Any value other than 5 or 7 centres the dots.
        int horizontal = gravity == 5 ? Gravity.START : gravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        // Changing the gravity in place needs a new layout pass to take effect.
        indicator.requestLayout();
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer class needs a no-argument constructor; without one, the reflective
            // error is rethrown as an IllegalArgumentException. The true argument draws the pages
            // in reverse order.
            pager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void setImages(List<?> images) {
        setImageUrls((List<Object>) images);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
    }

    /**
     * Overriding drops the base class's BannerListener report, so only the OnBannerListener hears
     * taps.
     */
    @Override
    protected void onPageClick(int position) {
        if (bannerListener != null) {
            bannerListener.onBannerClick(position);
        }
    }

    /**
     * Builds the dots for the current pages and starts the auto play.
     */
    public void start() {
        indicator.removeAllViews();
        int size = UiUtils.dpToPx(6);
        // The count is 0 until both the images and the loader are set; calling start earlier
        // leaves the row empty.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half-size margins on each side space the dots one dot width apart, e.g. 6 dp dots
            // with 3 dp on either side.
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
        // Highlights the page already shown, since onPageSelected fires only on later changes.
        selectDot(pager.getCurrentItem());
        startAutoPlay();
    }

    /**
     * The current dot gets full opacity and the rest fade to 0.4. A position past the last dot
     * leaves every dot faded.
     */
    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
