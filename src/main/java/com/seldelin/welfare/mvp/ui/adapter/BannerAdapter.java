/*
 * Banner pages each show one string in the tv_content view of the bannner_item layout:
 * BaseBannerAdapter asks getLayoutId for the page layout and calls bindData for each page.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import com.seldelin.welfare.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<String>{
    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        holder.setText(R.id.tv_content,data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.bannner_item;
    }
}
