/*
 * Shows a list of Bank names as selectable rows and reports the tapped row's index to an optional
 * OnBankSelectListener. setBanks swaps in a new list and redraws every row. onCreateViewHolder
 * inflates the shared company-selection row, and onBindViewHolder fills in its name and hides its
 * icon. The listener gets only the index, so callers look up the chosen Bank through getBanks.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.Bank;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Bank> banks;
    private BankAdapter.OnBankSelectListener listener;

    public BankAdapter(Context context){
        this.context = context;
    }

    public void setBanks(List<Bank> banks) {
        // The list is kept by reference, and a null list is allowed; getItemCount then reports
        // zero rows.
        this.banks = banks;
        // A full refresh is used because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return banks==null?0:banks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder viewHolder = (BankViewHolder) holder;
        viewHolder.nameView.setText(banks.get(position).getName());
        // The shared row layout has an icon slot that this list does not use, so it is hidden on
        // every bind.
        viewHolder.iconView.setVisibility(View.GONE);
        // Each bind replaces the row's click listener, so the index reported is the position this
        // row was last bound to.
        viewHolder.itemView.setOnClickListener((v)->{
            notifyBankSelected(position,v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_company, parent, false);
        return new BankViewHolder(view);
    }

    public void setmListener(BankAdapter.OnBankSelectListener listener) {
        this.listener = listener;
    }

    private void notifyBankSelected(int index, View view){
        // Taps made before setmListener is called, or after it is given null, are dropped.
        if(this.listener!=null) listener.onBankSelected(index);
    }

    public  interface OnBankSelectListener {
        void onBankSelected(int index);
    }

    public List<Bank> getBanks() {
        return banks;
    }

    class BankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iconView;
        private TextView nameView;


        public BankViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);

        }

        @Override
        public void onClick(View view) {
        }
    }
}
