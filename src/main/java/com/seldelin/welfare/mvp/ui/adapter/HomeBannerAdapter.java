/*
 * Pages home banner ads inside a ViewPager as cards, each showing an ad image that opens its link
 * when tapped. instantiateItem inflates item_home_limit, adds it to the container, loads the image
 * with Glide, and stores its CardView in cardViews at the page index. destroyItem removes the view
 * and clears that slot. Through CardElevationProvider, other code reads a page's CardView and the
 * base elevation, which is taken from the first card built.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.CardElevationProvider;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends PagerAdapter implements CardElevationProvider {
    private List<HomeHeaderData.AppAdDetailsBean> items;

    /**
     * Holds one slot per item, and a slot is null while its page is not instantiated, so
     * getCardView returns null for pages that were never built or were destroyed.
     */
    private List<CardView> cardViews;
    private Context context;
    private float elevation;

    public HomeBannerAdapter(List<HomeHeaderData.AppAdDetailsBean> items, Context context) {
        this.items = items;
        this.context = context;
        cardViews = new ArrayList<>();

        // Pre-filling with null sizes the list to items so that set(position, ...) has a slot to
        // write. The items list has to keep this size after construction, or the indexes stop
        // matching.
        for (int i = 0; i < items.size(); i++) {
            cardViews.add(null);
        }
    }


    @Override
    public CardView getCardView(int position) {
        return cardViews.get(position);
    }

    @Override
    public float getElevation() {
        // Stays 0 until the first page is instantiated.
        return elevation;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        cardViews.set(position, null);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_limit, container, false);
        container.addView(view);
        CardView cardView = view.findViewById(R.id.cardView);
        ImageView image = view.findViewById(R.id.im_image);
        HomeHeaderData.AppAdDetailsBean item = items.get(position);
        Glide.with(context).load(item.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(image);
        // The base elevation is read only once, from the first card built, while it is still 0.
        // For example, a card elevation of 2 gives every card a maximum elevation of 12 below.
        if (elevation == 0) {
            elevation = cardView.getCardElevation();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.startUrlActivity(context, WebActivity.class, item.getTyp(), item.getUrl());
                // Besides opening the link, each tap records a TCAgent event named 首页-banner广告.
                TCAgent.onEvent(context, "首页-banner广告");

            }
        });

        cardView.setMaxCardElevation(elevation * 6);
        cardViews.set(position, cardView);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == o;
    }
}
