package com.seldelin.welfare.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.seldelin.welfare.widget.NewsBannerView;

/**
 * Image loader for Banner: pages are plain ImageViews; subclasses load the image into them.
 */
public abstract class BannerImageLoader implements NewsBannerView.ImageLoader<Object> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
