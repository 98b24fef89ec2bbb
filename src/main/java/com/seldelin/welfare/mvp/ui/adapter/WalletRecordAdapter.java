/*
 * Shows wallet records as expandable rows. Each row has a title, a time and an amount, and, if the
 * record has sub-entries, an arrow that opens a nested list of them. Each holder owns its own
 * WalletRecordItemAdapter, made once in its constructor, and bind refills it from the bean only
 * while that bean is open. The open flag is stored on the WalletRecordBean, so an expanded row
 * stays expanded across view recycling; toggleExpanded flips the flag and asks for the row to be
 * rebound.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.balance_record.WalletRecordBean;
import com.seldelin.welfare.util.ListUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

/**
 * 钱包记录.
 */
public class WalletRecordAdapter extends BaseRecyclerAdapter {

    public WalletRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewHolder(int i, RecyclerView.ViewHolder viewHolder) {
        WalletViewHolder walletViewHolder = (WalletViewHolder) viewHolder;
        walletViewHolder.bind(i);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new WalletViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_record_layout, viewGroup, false));
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {

        /**
         * 图标icon.
         */
        @BindView(R.id.image_view)
        ImageView iconView;

        @BindView(R.id.title_view)
        TextView titleView;

        @BindView(R.id.temp_view)
        TextView tempView;

        @BindView(R.id.amount_layout)
        View amountLayout;

        /**
         * 钱
         */
        @BindView(R.id.amount_view)
        TextView amountView;

        @BindView(R.id.amount_tag)
        ImageView amountTag;

        @BindView(R.id.child_layout)
        View childLayout;

        @BindView(R.id.child_recycle)
        RecyclerView childRecycleView;

        private WalletRecordItemAdapter itemAdapter;

        public WalletViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each row gets its own layout manager and child adapter here; bind later swaps that
            // adapter's data instead of building new ones.
            childRecycleView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            itemAdapter = new WalletRecordItemAdapter(view.getContext());
            childRecycleView.setAdapter(itemAdapter);
        }

        private void toggleExpanded(WalletRecordBean bean,int position, View view){
            // A record with no sub-entries cannot be expanded, which matches bind hiding the arrow
            // for it.
            if(!ListUtils.isNotEmpty(bean.getRecordList())) return;
            bean.setOpen(!bean.isOpen());
            // This asks the adapter to rebind this position, so the arrow and the child list are
            // redrawn from the new flag.
            notifyItemChanged(position);
        }

        public void bind(int position) {
            WalletRecordBean bean = (WalletRecordBean) getData().get(position);
            titleView.setText(bean.getTitle());
            tempView.setText(bean.getTemp());
            amountView.setText(bean.getAmount());
            // isRecharge chooses between two colour resources for the amount.
            amountView.setTextColor(amountView.getResources().getColor(bean.isRecharge() ? R.color.btn_text_color : R.color.colorGray3));
            // With no sub-entries, both the arrow and the child area are hidden.
            if (ListUtils.isEmpty(bean.getRecordList())) {
                amountTag.setVisibility(View.GONE);
                childLayout.setVisibility(View.GONE);
            } else {
                amountTag.setVisibility(View.VISIBLE);
                if (bean.isOpen()) {
                    amountTag.setImageResource(R.mipmap.welfare_ic_shang);
                    childLayout.setVisibility(View.VISIBLE);
                    // Child data is set only while the row is open; a closed row keeps its old
                    // child data, but that data is hidden.
                    itemAdapter.setData(bean.getRecordList());
                    itemAdapter.notifyDataSetChanged();
                } else {
                    amountTag.setImageResource(R.mipmap.welfare_ic_xia);
                    childLayout.setVisibility(View.GONE);
                }
            }
            // The listener captures the position from this bind, and toggleExpanded passes it to
            // notifyItemChanged.
            amountLayout.setOnClickListener((v)->{
                toggleExpanded(bean,position,v);
            });
        }
    }

}
