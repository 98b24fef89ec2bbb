/*
 * Lists the sub-entries of one wallet record as plain rows of title and amount, and serves as the
 * nested list inside each WalletRecordAdapter row. The data comes from setData on the base
 * adapter. WalletRecordAdapter calls setData, followed by notifyDataSetChanged, each time it binds
 * an open row.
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
import com.seldelin.welfare.mvp.bean.balance_record.WalletRecordItemBean;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

/**
 * 钱包记录--二级列表.
 */
public class WalletRecordItemAdapter extends BaseRecyclerAdapter {

    public WalletRecordItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewHolder(int i, RecyclerView.ViewHolder viewHolder) {
        WalletViewHolder walletViewHolder = (WalletViewHolder) viewHolder;
        walletViewHolder.bind(i);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Every sub-entry row uses the same layout.
        return new WalletViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_record_item_layout, viewGroup, false));
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_view)
        TextView titleView;

        /**
         * 钱
         */
        @BindView(R.id.amount_view)
        TextView amountView;

        public WalletViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // The bean is read fresh from getData() on each bind, so data set by the parent row
            // appears after its notifyDataSetChanged.
            WalletRecordItemBean bean = (WalletRecordItemBean) getData().get(position);
            titleView.setText(bean.getTitle());
            // The amount is shown as the bean's text, without the formatting or colour that the
            // parent row applies.
            amountView.setText(bean.getAmount());
        }
    }

}
