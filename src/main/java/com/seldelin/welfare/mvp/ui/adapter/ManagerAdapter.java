/*
 * Lists merchant staff members. Each row shows the name with a masked phone, a role label chosen
 * from the type description, and the merchant or store the person belongs to, plus a "more" card
 * toggled by an icon. Rows of type MerchantManager hide the divider view and the delete action;
 * the other three handled roles show them.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.ManagerBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ManagerAdapter extends BaseQuickAdapter<ManagerBean.ListBean, BaseViewHolder> {
    public ManagerAdapter(int layoutResId, @Nullable List<ManagerBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ManagerBean.ListBean listBean) {
        // Keeps the first three and the last four characters of the phone and puts **** between
        // them, so an 11-digit number loses its middle four. The phone must be non-null and at
        // least four characters long.
        String phone=listBean.getPhone().substring(0,3)+"****"+listBean.getPhone().substring(listBean.getPhone().length()-4);
        holder.setText(R.id.tv_name,listBean.getName()+"("+phone+")");
        String typeDesc=listBean.getTypeDesc();
        // MerchantManager and FinancialManager rows take the merchant name as the address, while
        // StoreManager and Operator rows take the store name and always show the divider and
        // delete action. A type that matches no case leaves the label, the address and both views
        // as they were.
        switch (typeDesc){
            case"MerchantManager":  //商户管理员
            case"FinancialManager"://财务人员
                if (typeDesc.equals("MerchantManager")){
                    holder.setText(R.id.tv_type,"管理员");
                    holder.setGone(R.id.view,true);
                    holder.setGone(R.id.tv_delete,true);
                }else {
                    holder.setText(R.id.tv_type,"财务员");
                    holder.setGone(R.id.view,false);
                    holder.setGone(R.id.tv_delete,false);
                }
                holder.setText(R.id.tv_address,listBean.getMerchantName());
                break;
            case "StoreManager"://门店超级管理员（主管）
            case "Operator"://门店操作员（收银员）
                if (typeDesc.equals("StoreManager")){
                    holder.setText(R.id.tv_type,"主管");
                }else {
                    holder.setText(R.id.tv_type,"收银员");
                }
               holder.setGone(R.id.view,false);
               holder.setGone(R.id.tv_delete,false);
                holder.setText(R.id.tv_address,listBean.getStoreName());
                break;
        }
        ImageView img_more=holder.getView(R.id.img_more);
        CardView card_more=holder.getView(R.id.card_more);
        // The card is collapsed on every bind, so a recycled row never opens already expanded.
        // After that the icon toggles it between GONE and VISIBLE.
        card_more.setVisibility(View.GONE);
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(card_more.getVisibility() == View.VISIBLE){
                    card_more.setVisibility(View.GONE);
                }else{
                    card_more.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
