/*
 * Lists merchant transaction records, each row showing a user's avatar, nickname, a negative
 * points amount in red, and the time. There is no click handling. The base class supplies the data
 * list and calls the create and bind hooks. Image loading and inflation use the application
 * context from App rather than the adapter's context.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.MerchantDetail;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;
import com.seldelin.welfare.widget.CircleImageView;

public class MerchantRecordAdapter extends BaseRecyclerAdapter {

    public MerchantRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        final Holder itemHolder = (Holder) holder;
        // Every data element must be a MerchantDetail.TransactEntity, or this cast throws.
        MerchantDetail.TransactEntity entity = (MerchantDetail.TransactEntity) data.get(position);
        // The head icon shows while the avatar loads and when it fails to load.
        Glide.with(App.getContext()).load(entity.getHead_portrait())
                .placeholder(R.mipmap.icon_head_pic)
                .error(R.mipmap.icon_head_pic)
                .into(itemHolder.ivAvatar);
        itemHolder.tvName.setText(entity.getNickname());
        // The amount gets a minus sign in front and a fixed suffix after it. For example, a
        // deduction of 20 is shown as "-20" followed by the suffix.
        itemHolder.tvNum.setText("-" + entity.getDeduction_integral() + "\u79ef\u5206");
        itemHolder.tvNum.setTextColor(context.getResources().getColor(R.color.china_red));
        itemHolder.tvTime.setText(entity.getTime());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.getContext()).inflate(R.layout.list_item_mer_record, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_num)
        TextView tvNum;

        @BindView(R.id.tv_time)
        TextView tvTime;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
