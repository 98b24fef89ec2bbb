/*
 * Fills the utility-payment history list (phone top-up, electricity, gas, water) with LifeHistory
 * items from the inherited data. The adapter-wide paymentType chooses the row icon and whether
 * status labels read as top-up or payment, so it must be set before the rows are bound. Each bind
 * also compares the item's month with the month of the item before it, so that a month header
 * appears only on the first row of each month. This works only if the list is ordered by time.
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

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.payment.LifeHistory;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

public class HistoryAdapter extends BaseRecyclerAdapter {

    /**
     * This field starts at 0, which matches no branch below, so until setPaymentType is called the
     * rows get no icon and the bill-payment wording.
     */
    private int paymentType;

    public HistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Only rows bound after this call pick up the new type; rows already on screen change only
     * once the adapter rebinds them.
     */
    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder2) {
        HistoryHolder holder = (HistoryHolder) holder2;
        LifeHistory history = (LifeHistory) data.get(position);

        // 4: 话费, 1: 电费, 2: 燃气费, 6: 水费
        if (paymentType == 4) {
            // A type outside 4, 1, 2 and 6 leaves ivFlag unchanged, so a recycled row keeps its
            // old icon.
            holder.ivFlag.setImageResource(R.mipmap.ic_list_phone);
        } else if (paymentType == 1) {
            holder.ivFlag.setImageResource(R.mipmap.icon_payment_electric_red);
        } else if (paymentType == 2) {
            holder.ivFlag.setImageResource(R.mipmap.icon_payment_gas);
        } else if (paymentType == 6) {
            holder.ivFlag.setImageResource(R.mipmap.icon_payment_water_red);
        }

        holder.tvType.setText(history.getName());

        // Status 1 means in progress, 2 success and 3 failure, with the top-up wording for type 4.
        // Any other status leaves the previous label in place.
        if (history.getStatus() == 1) {
            if (paymentType == 4) {
                holder.tvFlag.setText("充值中");
            } else {
                holder.tvFlag.setText("缴费中");
            }
        } else if (history.getStatus() == 2) { // 缴费成功
            if (paymentType == 4) {
                holder.tvFlag.setText("充值成功");
            } else {
                holder.tvFlag.setText("缴费成功");
            }
        } else if (history.getStatus() == 3) {
            if (paymentType == 4) {
                holder.tvFlag.setText("充值失败");
            } else {
                holder.tvFlag.setText("缴费失败");
            }
        }
        holder.tvTitle.setText(history.getCardNum());
        holder.tvDate.setText(DateUtils.formatChineseMonthDay(history.getTime()));
        // The money is stored in hundredths and shown after a "+" with "元" appended.
        holder.tvAmount.setText("+" + CodeUtils.formatMoney(history.getMoney() / 100) + "元");

        // Rows after the first show a header only when their month differs from the row above.
        // Three items from months A, A and B give headers on rows 0 and 2, and row 1 is set to
        // GONE so a recycled header vanishes.
        if (position != 0) {
            LifeHistory history1 = (LifeHistory) getData().get(position - 1);
            String month = DateUtils.getMonth(history.getTime());
            if (!month.equals(DateUtils.getMonth(history1.getTime()))) {
                holder.tvMonth.setVisibility(View.VISIBLE);
                holder.tvMonth.setText(month + "月");
            } else {
                holder.tvMonth.setVisibility(View.GONE);
            }
        } else {
            // The first row always gets a header, since there is no earlier row to compare with.
            String month = DateUtils.getMonth(history.getTime());
            holder.tvMonth.setVisibility(View.VISIBLE);
            holder.tvMonth.setText(month + "月");
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_record, parent, false);
        return new HistoryHolder(view);
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        public HistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
