/*
 * Fills the credit-card repayment history list with CreditRecord items taken from the inherited
 * data list. onCreateItemViewHolder inflates item_credit_record into a HistoryHolder whose views
 * ButterKnife binds. onBindItemViewHolder shows the bank and the card-number tail, maps the state
 * code to a status label and colour, and formats the date, payee, amount and fee.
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

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.CreditRecord;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

public class CreditRecordAdapter extends BaseRecyclerAdapter {

    public CreditRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder2) {
        HistoryHolder holder = (HistoryHolder) holder2;
        CreditRecord record = (CreditRecord) data.get(position);
        holder.tvType.setText(record.getBankName());
        // The card number is shown as stored, inside "(尾号…)", so the record is expected to hold
        // only the last digits.
        holder.tvNum.setText("(尾号" + record.getBankCardNo() + ")");
        // States 1 to 3 all show as in progress, 4 as completed and 5 as failed. Any other state
        // leaves tvFlag as it was, which on a recycled row means the previous record's label and
        // colour.
        if (record.getState() == 1 || record.getState() == 2 || record.getState() == 3) {
            holder.tvFlag.setText("还款中...");
            holder.tvFlag.setTextColor(context.getResources().getColor(R.color.text_content));
        } else if (record.getState() == 4) {
            holder.tvFlag.setText("还款完成");
            holder.tvFlag.setTextColor(context.getResources().getColor(R.color.text_title));
        }else if (record.getState() == 5) {
            holder.tvFlag.setText("还款失败");
            holder.tvFlag.setTextColor(context.getResources().getColor(R.color.home_txt_price_color));
        }

        holder.tvDate.setText(DateUtils.formatShortDateTime(record.getCreateTime()));
        holder.tvTitle.setText(record.getPayeeUser());
        holder.tvMoney.setText(CodeUtils.formatMoney(record.getAmount() / 100));
        // The fee is cast to float before dividing, so cents survive: 250 becomes 2.5, shown after
        // "手续费".
        holder.tvProfit.setText("手续费" + CodeUtils.formatMoney((float) record.getProfitMoney() / 100));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_credit_record, parent, false);
        return new HistoryHolder(view);
    }

    class HistoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_profit)
        TextView tvProfit;

        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
