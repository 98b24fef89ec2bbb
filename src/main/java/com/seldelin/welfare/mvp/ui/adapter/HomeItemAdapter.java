/*
 * Fills the home merchant list with HomeData.MerchantsEntity items from the inherited data list.
 * Rows are created by onCreateItemViewHolder from item_home_lst, and onBindItemViewHolder shows
 * the merchant picture, name and address. Tapping a row opens MerchantDetailActivity for that
 * merchant.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.HomeData;
import com.seldelin.welfare.mvp.ui.activity.MerchantDetailActivity;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;
import com.seldelin.welfare.widget.ShapeImageView;

public class HomeItemAdapter extends BaseRecyclerAdapter {
    public HomeItemAdapter(Context context) {
        super(context);
    }

    /**
     * Does nothing but call the base class, so rows are still created the way BaseRecyclerAdapter
     * decides.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder f) {
        final Holder holder = (Holder) f;

        final HomeData.MerchantsEntity merchant = (HomeData.MerchantsEntity) data.get(position);

        //显示图片
        Glide.with(context).load(merchant.getImg()).placeholder(R.mipmap.specification_icon_default).error(R.mipmap.specification_icon_default).into(holder.ivPic);

        // The distance is shown inside the address line, in parentheses after it, while the
        // separate distance view is cleared below.
        holder.tvAddress.setText(merchant.getAddress() + " (" + merchant.getDistance() + ")");
        holder.tvTitle.setText(merchant.getMerchant_name());

        //距离
        holder.tvDistance.setText("");
        // A new listener is attached on each bind, capturing the merchant now shown, so a recycled
        // row never opens the merchant it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MerchantDetailActivity.class);
                // MerchantDetailActivity receives the id under "merId" and the display name under
                // "merName".
                intent.putExtra("merId", merchant.getMerchant_id());
                intent.putExtra("merName", merchant.getMerchant_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_lst, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ShapeImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
