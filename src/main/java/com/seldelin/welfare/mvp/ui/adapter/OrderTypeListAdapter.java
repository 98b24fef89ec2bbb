/*
 * Lists order channels with an icon and a name, and opens a channel's address in the web activity
 * when its name is tapped. The base class supplies the data list and context and calls the create
 * and bind hooks. Binding loads the icon with a 200 ms cross-fade and attaches the tap handler to
 * the title.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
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
import com.seldelin.welfare.mvp.bean.OrderList;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

public class OrderTypeListAdapter extends BaseRecyclerAdapter {

    public OrderTypeListAdapter(Context context) {
        super(context);
    }

    private void openOrderUrl(OrderList list, View v) {
        // There is no empty check here, unlike in the recommendation adapter, so whatever
        // getGo_url returns is passed on as is.
        UiUtils.startWebActivity(context, WebActivity.class, list.getGo_url());
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        final HistoryHolder itemHolder = (HistoryHolder) holder;
        // Every data element must be an OrderList, or this cast throws.
        final OrderList list = (OrderList) data.get(position);
        Glide.with(context).load(list.getImg())
                .crossFade(200)
                .into(itemHolder.ivFlag);
        // Only the title text takes taps, not the whole row as in the other adapters.
        itemHolder.tvFlag.setOnClickListener((v) -> openOrderUrl(list, v));
        itemHolder.tvFlag.setText(list.getChannelName());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_order_list, parent, false);
        return new HistoryHolder(view);
    }

    class HistoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvFlag;

        @BindView(R.id.iv_icon)
        ImageView ivFlag;


        public HistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
