package com.seldelin.welfare.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.HomeItem;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.adapter.base.ListAdapter;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.ViewHolder;

import javax.inject.Inject;

/**
 * Item row for the hot list. Prices come in cents and are shown with a struck-through original
 * price.
 */
public class HomeHotItemProvider extends ListAdapter<HomeItem.ListBean> {
    @Inject
    public HomeHotItemProvider() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(UiUtils.getContext(), convertView, parent, R.layout.item_home_hot, position);
        HomeItem.ListBean bean = getItems().get(position);

        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        Glide.with(UiUtils.getContext())
                .load(bean.getImg())
                .error(R.mipmap.ic_img_load)
                .placeholder(R.mipmap.ic_img_load)
                .crossFade(200)
                .into(iv_icon);
        holder.setText(R.id.tv_desc,bean.getDescribe());
        // Cents are divided by 100 before formatting, so 1999 becomes 19.99.
        holder.setText(R.id.tv_fact_price,"¥"+ CodeUtils.formatMoney(bean.getPrice()/100f));
        TextView tv_orign_price = (TextView) holder.getView(R.id.tv_orign_price);
        tv_orign_price.setText("¥"+ CodeUtils.formatMoney(bean.getDashPrice()/100f));
        // setFlags replaces all paint flags, so anti-aliasing must be switched back on afterwards.
        tv_orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_orign_price.getPaint().setAntiAlias(true);//抗锯齿
        TextView tv_sales = (TextView) holder.getView(R.id.tv_sales);
        // The struck price is shown only when it differs from the actual price.
        if(bean.getPrice()==bean.getDashPrice()){
            tv_orign_price.setVisibility(View.GONE);
        }else {
            tv_orign_price.setVisibility(View.VISIBLE);
        }
        // Zero sales shows blank text rather than a count.
        if(bean.getSales()==0){
            tv_sales.setText("");
        }else {
            tv_sales.setText("已售"+bean.getSales());
        }
        holder.setText(R.id.tv_title,bean.getName());
        holder.getItemView().setOnClickListener(v -> {
            // Rows with an empty URL ignore taps.
            if(!TextUtils.isEmpty(bean.getUrl())){
                UiUtils.startWebActivity(UiUtils.getContext(),WebActivity.class,bean.getUrl());
            }

        });
        return holder.getItemView();
    }
}
