/*
 * Shows today's recommended items as cards with an image, title, sale price, struck-through
 * original price and sales count, and opens an item's URL on tap. Unlike the other adapters, it
 * extends RecyclerView.Adapter directly and keeps its own list. setItems replaces that list and
 * refreshes every row, and getItemCount reports zero until then. Each tap also records a TCAgent
 * event, whether or not a page opens.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.UiUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class HomeRecommendItemAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setItems runs, and the list is held by reference as passed in.
     */
    private List<HomeHeaderData.TodayRecommendBean.ListBeanX> items;

    public HomeRecommendItemAdapter(Context context) {
        this.context = context;
    }

    private void openRecommendItem(HomeHeaderData.TodayRecommendBean.ListBeanX item, View v) {
        // An item with a null or empty URL opens nothing but still logs the event below.
        if (!TextUtils.isEmpty(item.getUrl())) {
            UiUtils.startWebActivity(context, WebActivity.class, item.getUrl());
        }
        TCAgent.onEvent(context,"首页-今日推荐");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before data arrives.
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final SelectCompanyHolder itemHolder = (SelectCompanyHolder) holder;
        final HomeHeaderData.TodayRecommendBean.ListBeanX item = items.get(pos);

        Glide.with(context).load(item.getImg())
                .crossFade(200)
                .into(itemHolder.ivIcon);

        // Prices are divided by 100 before formatting. For example, a price of 1999 becomes 19.99F
        // before CodeUtils.formatMoney is called.
        itemHolder.tvFactPrice.setText("¥" + CodeUtils.formatMoney(item.getPrice() / 100F));
        itemHolder.tvOrignPrice.setText("¥" + CodeUtils.formatMoney(item.getDashPrice() / 100F));
        // setFlags replaces all paint flags with the strike-through flag, which is why
        // anti-aliasing is turned back on next.
        itemHolder.tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemHolder.tvOrignPrice.getPaint().setAntiAlias(true);
        // Equal prices, such as 500 and 500, hide the original price. Any difference, even a
        // higher sale price, shows it.
        if (item.getPrice() == item.getDashPrice()){
            itemHolder.tvOrignPrice.setVisibility(View.GONE);
        } else {
            itemHolder.tvOrignPrice.setVisibility(View.VISIBLE);
        }

        // Zero sales shows blank text rather than a count, and any other value is shown after the
        // fixed label.
        if (item.getSales() == 0) {
            itemHolder.tvSales.setText("");
        } else {
            itemHolder.tvSales.setText("已售" + item.getSales());
        }

        itemHolder.tvTitle.setText(item.getName());

        itemHolder.itemView.setOnClickListener(v -> openRecommendItem(item, v));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend, parent, false);
        return new SelectCompanyHolder(view);
    }

    /**
     * Passing null empties the list. The call notifies RecyclerView, so it belongs on the main
     * thread.
     */
    public void setItems(List<HomeHeaderData.TodayRecommendBean.ListBeanX> items){
        this.items = items;
        notifyDataSetChanged();
    }

    class SelectCompanyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_fact_price)
        TextView tvFactPrice;

        @BindView(R.id.tv_orign_price)
        TextView tvOrignPrice;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_sales)
        TextView tvSales;


        public SelectCompanyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
