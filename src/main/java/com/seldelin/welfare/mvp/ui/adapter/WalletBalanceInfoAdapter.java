/*
 * Lists WalletBalanceInfoBean entries from the base adapter's data, one row per entry, showing a
 * start date, an end text and an amount. The base adapter creates holders through
 * onCreateItemViewHolder and binds them through onBindItemViewHolder. That method passes the index
 * to the holder's bind, which reads the bean from getData().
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
import com.seldelin.welfare.mvp.bean.balance_record.WalletBalanceInfoBean;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

/**
 * 余额明细.
 */
public class WalletBalanceInfoAdapter extends BaseRecyclerAdapter {

    public WalletBalanceInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewHolder(int i, RecyclerView.ViewHolder viewHolder) {
        WalletViewHolder walletViewHolder = (WalletViewHolder) viewHolder;
        walletViewHolder.bind(i);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return new WalletViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_balance_info_layout, viewGroup, false));
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {

        /**
         * 钱包时间.
         */
        @BindView(R.id.start_temp)
        TextView startTemp;

        @BindView(R.id.end_temp)
        TextView endTemp;

        /**
         * 钱余额.
         */
        @BindView(R.id.balance_view)
        TextView balance;

        public WalletViewHolder(View view) {
            super(view);
            // The fields are filled once per holder, so bind only has to set text.
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            WalletBalanceInfoBean bean = (WalletBalanceInfoBean) getData().get(position);
            // Only the start value gets a fixed label prefix; the end text and the amount string
            // are shown as the bean supplies them, with no formatting here.
            startTemp.setText("发放日期："+bean.getStartTemp());
            endTemp.setText(bean.getEndTemp());
            balance.setText(bean.getAmountStr());
        }
    }

}
