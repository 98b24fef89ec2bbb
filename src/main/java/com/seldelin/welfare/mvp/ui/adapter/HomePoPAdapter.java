/*
 * Lists merchant areas by name and marks with a flag image the row whose name equals the selected
 * area. Row taps send that row's area entity to a listener set through setOnItemClickListener.
 * setSelectedArea only stores the name. A row's flag changes only when the row is next bound, so
 * the caller must refresh the list for the mark to move.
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
import com.seldelin.welfare.mvp.bean.HomeData;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

public class HomePoPAdapter extends BaseRecyclerAdapter {

    /**
     * Starts empty so the equals check in onBindItemViewHolder never sees null. It is compared with each area
     * name.
     */
    private String selectedArea = "";

    /**
     * Package-visible, and while it is null, taps are ignored.
     */
    HomePoPAreaClickListener listener;


    public HomePoPAdapter(Context context) {
        super(context);
    }

    /**
     * area must not be null, because onBindItemViewHolder calls equals on it for every row.
     */
    public void setSelectedArea(String area) {
        this.selectedArea = area;
    }

    public interface HomePoPAreaClickListener {
        void onAreaClick(HomeData.MerchantAreaEntity area);
    }

    public void setOnItemClickListener(HomePoPAreaClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        final Holder itemHolder = (Holder) holder;
        final HomeData.MerchantAreaEntity area = (HomeData.MerchantAreaEntity) data.get(position);
        itemHolder.tvTitle.setText(area.getArea());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (null != listener) {
                    listener.onAreaClick(area);
                }
            }
        });

        // Both branches set the flag so that a recycled row that was selected loses its mark. For
        // example, with "A" selected, row "A" shows the choice image and row "B" shows none.
        if (selectedArea.equals(area.getArea())) {
            itemHolder.ivFlag.setImageResource(R.mipmap.hone_pop_choice);
        } else {
            itemHolder.ivFlag.setImageDrawable(null);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_home_pop, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_area)
        TextView tvTitle;

        @BindView(R.id.iv_flag)
        ImageView ivFlag;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
