/*
 * Shows life-pay companies by app name, with a tick icon on the selected row, and reports taps to
 * an OnCompanySelectListener. updateCompanies sets the list and the selected index together and
 * redraws all rows. A tap stores the tapped row's position as the new selection and passes it to
 * the listener. Binding shows iv_icon only on the row whose index equals selectedPosition.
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
import com.seldelin.welfare.mvp.bean.payment.LifePayCompany;

import java.util.List;

public class SelectCompanyAdapter extends RecyclerView.Adapter{
    private List<LifePayCompany> companies;
    /**
     * Index of the ticked row. It is 0 until updateCompanies sets it, and taps also write it.
     */
    private int selectedPosition;
    private Context context;

    public SelectCompanyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
        LifePayCompany company = companies.get(position);
        viewHolder.nameView.setText(company.getAppName());
        // Both branches set the visibility, so recycled holders drop an old tick. For example,
        // with selectedPost 2, row 2 shows the icon and every other row hides it.
        if(selectedPosition == position){
            viewHolder.iconView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iconView.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_company, parent, false);
        // Each holder receives the listener when it is created, so the listener should be set
        // before rows are built. Holders made earlier keep the listener they were given.
        return new CompanyViewHolder(view, listener);
    }

    class CompanyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView nameView;
        private ImageView iconView;
        private OnCompanySelectListener listener;
        public CompanyViewHolder(View itemView, OnCompanySelectListener listener) {
            super(itemView);
            this.listener = listener;
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tap updates selectedPosition but rebinds no rows, so the tick moves only after a
            // rebind, such as a call to updateCompanies.
            selectedPosition = getPosition();
            if(listener!=null){
                listener.onItemClick(v, selectedPosition);
            }

        }
    }

    private OnCompanySelectListener listener;

    public void setSelectCompanyOnItemListener(OnCompanySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCompanySelectListener {
        void onItemClick(View view, int pos);
    }

    public void updateCompanies(List<LifePayCompany> companies, int selectedPost){
        this.companies = companies;
        this.selectedPosition = selectedPost;
        notifyDataSetChanged();
    }
}
