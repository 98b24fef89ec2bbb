package com.seldelin.welfare.widget.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformers for Banner.setBannerAnimation. Default keeps the pager's plain slide.
 */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
