/*
 * Shows news items as rows with an image and HTML-formatted title and content, and passes row taps
 * to an optional listener. The base class supplies the context and data list and calls the two
 * hooks here. onCreateItemViewHolder inflates a row and binds its views, and onBindItemViewHolder
 * fills that row from the item at its position. Taps go through onItemClicked, which does nothing
 * until setOnItemClickListener has supplied a listener.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.HomeNewsItem;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

public class HomeNewsItemAdapter extends BaseRecyclerAdapter {

    private HomeNewsItemClickListener listener;

    public HomeNewsItemAdapter(Context context) {
        super(context);
    }

    public interface HomeNewsItemClickListener {
        void onItemClick(int position, HomeNewsItem item);
    }

    /**
     * The view argument is not passed on, and a null listener turns taps into no-ops.
     */
    private void onItemClicked(int position, HomeNewsItem item, View view) {
        if (null != listener) {
            listener.onItemClick(position, item);
        }
    }

    public void setOnItemClickListener(HomeNewsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        final Holder itemHolder = (Holder) holder;
        // Each element of data must be a HomeNewsItem, or this cast throws ClassCastException.
        final HomeNewsItem item = (HomeNewsItem) data.get(position);
        // Html.fromHtml parses any markup in the text into styled text, so tags are rendered
        // rather than shown.
        itemHolder.tvTitle.setText(Html.fromHtml(item.getTitle()));
        itemHolder.tvContent.setText(Html.fromHtml(item.getContent()));
        // The load icon shows while the image loads and stays if loading fails.
        Glide.with(context).load(item.getImg())
                .placeholder(R.mipmap.ic_img_load)
                .error(R.mipmap.ic_img_load)
                .into(itemHolder.ivIcon);
        // The lambda captures this bind's position and item, so a tap reports them until the row
        // is bound again.
        itemHolder.itemView.setOnClickListener(v -> onItemClicked(position, item, v));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_news, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_view)
        TextView tvTitle;
        @BindView(R.id.content_view)
        TextView tvContent;
        @BindView(R.id.image_view)
        ImageView ivIcon;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
