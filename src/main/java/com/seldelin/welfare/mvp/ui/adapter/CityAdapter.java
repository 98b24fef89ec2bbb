/*
 * Shows the cities of a Province (Province.CitysBean entries) as selectable rows and reports the
 * tapped row's index to an optional OnCitySelectListener. setCities swaps in a new list and
 * redraws every row. The rows reuse the company-selection layout; bind shows getCitysName and
 * hides the icon. Callers map the reported index back to a city through getCities.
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

public class CityAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Province.CitysBean> cities;
    private CityAdapter.OnCitySelectListener listener;

    public CityAdapter(Context context){
        this.context = context;
    }

    public void setCities(List<Province.CitysBean> cities) {
        // The list is kept by reference, and a null list is allowed; getItemCount then reports
        // zero rows.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities==null?0:cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        viewHolder.nameView.setText(cities.get(position).getCitysName());
        // The icon slot of the shared row layout is not used for cities, so it is hidden on every
        // bind.
        viewHolder.iconView.setVisibility(View.GONE);
        // Each bind replaces the click listener, so the index sent to the listener is the position
        // captured at this bind.
        viewHolder.itemView.setOnClickListener((v)->{
            notifyCitySelected(position,v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_company, parent, false);
        return new CityViewHolder(view);
    }

    public void setmListener(CityAdapter.OnCitySelectListener listener) {
        this.listener = listener;
    }

    private void notifyCitySelected(int index, View view){
        // When no listener is set, the tap is ignored.
        if(this.listener!=null) listener.onCitySelected(index);
    }

    public  interface OnCitySelectListener {
        void onCitySelected(int index);
    }

    public List<Province.CitysBean> getCities() {
        return cities;
    }

    class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iconView;
        private TextView nameView;


        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);

        }

        @Override
        public void onClick(View view) {
        }
    }
}
