/*
 * Lists payment statuses, passing each PaymentStatus to its row's PropertyLayout to display and
 * reporting row taps to a listener. The base class supplies context and data and calls the create
 * and bind hooks here.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.PaymentStatus;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;
import com.seldelin.welfare.widget.PropertyLayout;

public class PaymentItemAdapter extends BaseRecyclerAdapter {

    /**
     * Package-visible, and while it is null, taps do nothing.
     */
    PaymentItemClickListener listener;

    public PaymentItemAdapter(Context context) {
        super(context);
    }

    public interface PaymentItemClickListener {
        void onPaymentClick(PaymentStatus status);
    }

    public void setOnItemClickListener(PaymentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        final Holder itemHolder = (Holder) holder;
        // Every data element must be a PaymentStatus, or this cast throws.
        final PaymentStatus status = (PaymentStatus) data.get(position);
        itemHolder.propertyLayout.setValue(status);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps
                // with that row's status.
                if (null != listener) {
                    listener.onPaymentClick(status);
                }
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_payment, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_card)
        PropertyLayout propertyLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
