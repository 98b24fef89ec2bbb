/*
 * Binds each LoadByUserBean.ListBean to a row of the layout passed to the constructor. convert
 * writes the item's title, content and start date into tv_title, tv_content and tv_time.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoadByUserAdapter extends BaseQuickAdapter<LoadByUserBean.ListBean,BaseViewHolder> {
    public LoadByUserAdapter(int layoutResId, @Nullable List<LoadByUserBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LoadByUserBean.ListBean item) {
        // Text is set on every bind, so a reused row never keeps the previous item's values.
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_content,item.getContent());
        holder.setText(R.id.tv_time,item.getStartDate());
    }
}
