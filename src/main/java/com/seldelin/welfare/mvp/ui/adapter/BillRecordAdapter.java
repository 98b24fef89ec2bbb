/*
 * Fills the points-record list, one Bill.ListBean per row, from the data and context fields it
 * inherits from BaseRecyclerAdapter. onCreateItemViewHolder inflates item_integral_record and
 * wraps it in a Holder, whose constructor binds the four views through ButterKnife.
 * onBindItemViewHolder then copies the sign and colour of the amount, the merchant icon, the
 * merchant name and the time into those views.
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
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

public class BillRecordAdapter extends BaseRecyclerAdapter {
    public BillRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder2) {
        // The cast holds only because onCreateItemViewHolder always returns a Holder.
        Holder holder = (Holder) holder2;
        Bill.ListBean bean = (Bill.ListBean) data.get(position);
        /**
         * 交易类型 1:增加 2:扣减
         */
        if (bean.getTradeType() == 1) {
            // The amount is stored in hundredths: an amount of 12345 becomes 123.45f and is shown
            // as "+" plus formatMoney(123.45) plus "积分". A trade type other than 1 or 2 sets
            // neither text nor colour, so a reused row keeps what it showed before.
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.jf_record));
            holder.tvAmount.setText("+" + CodeUtils.formatMoney(((float) bean.getAmount()) / 100) + "积分");
        } else if (bean.getTradeType() == 2) {
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.text_title));
            holder.tvAmount.setText("-" + CodeUtils.formatMoney(((float) bean.getAmount()) / 100) + "积分");
        }
        // Glide loads the icon on its own schedule and binds the request to the ImageView, so a
        // newer request on a recycled row replaces the older one.
        Glide.with(context).load(bean.getUrl()).into(holder.ivIcon);
        holder.tvTitle.setText(bean.getMerchantName());
        // createTime comes in seconds (the bean's int), DateUtils takes milliseconds.
        holder.tvDate.setText(DateUtils.formatDateTime(bean.getCreateTime() * 1000L));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, and
        // leaves it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_record, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setTradeType(int tradeType) {
    }
}
