/*
 * Each merchant row shows its name in tv_content, and convert reads the bean's checked flag at
 * bind time to choose the ll_root background and the text color.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.MerchantInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Merchant picker rows styled by each bean's isChecked flag.
 */
public class MerchantInfoAdapter extends BaseQuickAdapter<MerchantInfoBean, BaseViewHolder> {
    public MerchantInfoAdapter(int layoutResId, @Nullable List<MerchantInfoBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MerchantInfoBean merchantInfoBean) {
        holder.setText(R.id.tv_content,merchantInfoBean.getName());

        // Checked rows get the bg_4_ff8f14 background with color_ff8f1f text, and the others get
        // bg_4_99 with color_20. Both branches are set so a recycled row does not keep an old
        // look. A change to isChecked shows only after the row is rebound.
        if (merchantInfoBean.isChecked()){
            holder.setBackgroundResource(R.id.ll_root,R.drawable.bg_4_ff8f14);
            holder.setTextColor(R.id.tv_content, App.getContext().getResources().getColor(R.color.color_ff8f1f));
        }else {
            holder.setBackgroundResource(R.id.ll_root,R.drawable.bg_4_99);
            holder.setTextColor(R.id.tv_content, App.getContext().getResources().getColor(R.color.color_20));
        }


    }
}
