/*
 * Lists provinces by name in a RecyclerView and reports the tapped row's position to an
 * OnProvinceSelectListener. setProvinces supplies the list and refreshes every row, and
 * getItemCount treats a null list as empty. Each bind sets the name, hides the icon and installs a
 * click handler that goes through onItemClicked.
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
import com.seldelin.welfare.mvp.bean.Province;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter{
    private List<Province> provinces;
    private Context context;


    public ProvinceAdapter(Context context) {
        this.context = context;
    }

    private void onItemClicked(int position ,View v) {
        // With no listener set, the tap is ignored, and the view argument is not passed on.
        if(listener!=null) {
            listener.onProvinceSelected(position);
        }
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
        // Replaces the whole list and redraws every row, and passing null empties the list.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
        Province province = provinces.get(position);
        viewHolder.nameView.setText(province.getProvinceName());
        // The item_select_company layout is the same one SelectCompanyAdapter uses to mark its
        // selected row with iv_icon, and province rows always hide it.
        viewHolder.iconView.setVisibility(View.GONE);

        // The lambda captures the position as it was at bind time, and that index is what the
        // listener receives.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(position, v);

        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_company, parent, false);
        return new ProvinceViewHolder(v);
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private ImageView iconView;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);

        }

        @Override
        public void onClick(View v) {

        }
    }

    private OnProvinceSelectListener listener;

    public void setmListener(OnProvinceSelectListener listener) {
        this.listener = listener;
    }

    public interface OnProvinceSelectListener{
        void onProvinceSelected(int position);
    }


    /**
     * Returns the list last given to setProvinces, or null before that, so a caller can map a
     * reported position to its Province.
     */
    public List<Province> getProvinces() {
        return provinces;
    }
}
