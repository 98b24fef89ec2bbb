/*
 * Loads a banner item's picture into an ImageView with Glide. The path object must be an Adv, and
 * its getImg value is loaded with full disk caching, a cross-fade and the same default mipmap as
 * placeholder and error image, stretched with FIT_XY to fill the view.
 */
package com.seldelin.welfare.widget.listener;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.widget.banner.loader.BannerImageLoader;

public class AdvImageLoader extends BannerImageLoader {
    @Override
    public void displayImage(final Context context, Object path, final ImageView imageView) {
        // Throws ClassCastException if the banner data passed in is not an Adv.
        Adv url = (Adv) path;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(url.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.specification_icon_default)
                .error(R.mipmap.specification_icon_default)
                .crossFade()
                .into(imageView);
    }
}
