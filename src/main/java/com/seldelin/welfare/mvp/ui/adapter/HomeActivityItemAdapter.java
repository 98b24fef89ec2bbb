/*
 * Shows home-page recommendations from its own list, which is replaced through setItems, unlike
 * the BaseRecyclerAdapter subclasses. Each bound card loads the image, shows the actual price and
 * the struck-through list price, which is hidden when the two are equal, and shows the sales
 * count. Tapping a card opens its URL in WebActivity.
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
import com.seldelin.welfare.mvp.bean.HomeItem;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.UiUtils;

import java.util.List;

public class HomeActivityItemAdapter extends RecyclerView.Adapter{

    private Context context;

    /**
     * Null until setItems is first called; getItemCount treats null as an empty list.
     */
    private List<HomeItem.ListBean> items;

    public HomeActivityItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Items with a null or empty URL are not clickable in effect, since the tap is ignored. The
     * tapped view is not used.
     */
    private void onItemClick(HomeItem.ListBean entity, View v) {
        if (!TextUtils.isEmpty(entity.getUrl())) {
            UiUtils.startWebActivity(context, WebActivity.class, entity.getUrl());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        SelectCompanyHolder holder = (SelectCompanyHolder) holder2;
        HomeItem.ListBean entity = items.get(position);
        Glide.with(context).load(entity.getImg())
                .error(R.mipmap.ic_img_load)
                .placeholder(R.mipmap.ic_img_load)
                .crossFade(200)
                .into(holder.ivIcon);

        // Prices are stored in hundredths and divided as floats: 1999 shows as "¥" plus
        // formatMoney(19.99).
        holder.tvFactPrice.setText("¥" + CodeUtils.formatMoney(entity.getPrice() / 100f));
        holder.tvOrignPrice.setText("¥" + CodeUtils.formatMoney(entity.getDashPrice() / 100f));
        // setFlags replaces every paint flag with strike-through alone, which drops anti-aliasing,
        // so the next line turns it back on.
        holder.tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvOrignPrice.getPaint().setAntiAlias(true);//抗锯齿
        // When both prices are equal the struck-through price is hidden; the else branch matters
        // because holders are reused.
        if (entity.getPrice() == entity.getDashPrice()) {
            holder.tvOrignPrice.setVisibility(View.GONE);
        } else {
            holder.tvOrignPrice.setVisibility(View.VISIBLE);
        }
        // Zero sales gives an empty label, not "已售0".
        if (entity.getSales() == 0) {
            holder.tvSales.setText("");
        } else {
            holder.tvSales.setText("已售" + entity.getSales());
        }
        holder.tvTitle.setText(entity.getName());
        // The listener is set again on every bind, so a recycled card opens the entity it now
        // shows.
        holder.itemView.setOnClickListener((view) -> onItemClick(entity, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend, parent, false);
        return new SelectCompanyHolder(view);
    }

    /**
     * The whole list is swapped and every row rebound. The adapter keeps the caller's list, so
     * later changes to it show up only after another refresh.
     */
    public void setItems(List<HomeItem.ListBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    class SelectCompanyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_fact_price)
        TextView tvFactPrice;
        @BindView(R.id.tv_orign_price)
        TextView tvOrignPrice;
        @BindView(R.id.tv_sales)
        TextView tvSales;

        public SelectCompanyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
