/*
 * Shows a horizontal, scrollable strip of featured images as a RecyclerView with its own adapter.
 * init runs from every constructor and attaches ThemeAdapter. The horizontal LinearLayoutManager
 * is set only once setImageList receives a non-empty list. Each bound item loads its image with
 * Glide, and a tap opens the item's url and logs an analytics event with its position.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.util.UiUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class HomeZtLayout extends RecyclerView {
    private ThemeAdapter adapter;


    public HomeZtLayout(Context context) {
        super(context);
        init();
    }

    private void init() {

        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        UiUtils.dpToPx(10);


        adapter = new ThemeAdapter();
        setAdapter(adapter);
    }

    public void setImageList(List<HomeHeaderData.HomeFeaturedBean.ListBean> list) {
        // Null or empty input changes nothing, so the previously shown items stay.
        if (list != null && !list.isEmpty()) {
            // A new manager is set on every non-empty call. Without a layout manager the
            // RecyclerView lays out no items.
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter.setItems(list);
        }

    }


    class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

        private List<HomeHeaderData.HomeFeaturedBean.ListBean> items;

        public void setItems(List<HomeHeaderData.HomeFeaturedBean.ListBean> items) {
            // Keeps the caller's list and redraws all items at once.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
            holder.bind(position);
        }

        @NonNull
        @Override
        public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.layout_home_theme_item, parent, false);
            return new ThemeViewHolder(view);
        }


        class ThemeViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public ThemeViewHolder(@NonNull View itemView) {
                super(itemView);
                this.imageView = itemView.findViewById(R.id.shape_image_view);
            }

            private void onItemClick(HomeHeaderData.HomeFeaturedBean.ListBean data, int position, View v) {
                // A tap on an item with no url still logs the event below.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    UiUtils.startUrlActivity(itemView.getContext(), WebActivity.class, data.getUrlType(), data.getUrl());
                }
                // The position is the zero-based adapter index captured at bind time, so the first
                // item logs the suffix 0.
                TCAgent.onEvent(itemView.getContext(), "首页-专题精选-" + position);
            }

            public void bind(int position) {
                HomeHeaderData.HomeFeaturedBean.ListBean data = items.get(position);
                // data and position are captured on each bind, so a reused holder opens the item
                // it currently shows.
                itemView.setOnClickListener(view -> onItemClick(data, position, view));
                Glide.with(itemView.getContext()).load(data.getImg()).into(imageView);
            }
        }
    }


    public HomeZtLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeZtLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
