/*
 * Shows each MerchantInfoBean's name in tv_content of the layout passed to the constructor. No
 * checked or selected state is read, so every row is styled the same way.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.MerchantInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MerchantNameAdapter extends BaseQuickAdapter<MerchantInfoBean, BaseViewHolder> {
    public MerchantNameAdapter(int layoutResId, @Nullable List<MerchantInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MerchantInfoBean merchantInfoBean) {
        holder.setText(R.id.tv_content,merchantInfoBean.getName());



    }
}
