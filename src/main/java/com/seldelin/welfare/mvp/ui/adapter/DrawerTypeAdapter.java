/*
 * Renders drawer options: each row shows a DrawerTypeBean's text, and its isSelect flag chooses
 * between the selected style (bg_select_8 background, color_ff8f1f text) and the unselected one
 * (bg_unselect_8 background, ysf_grey_666666 text).
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.DrawerTypeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DrawerTypeAdapter extends BaseQuickAdapter<DrawerTypeBean, BaseViewHolder> {
    public DrawerTypeAdapter(int layoutResId, @Nullable List<DrawerTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DrawerTypeBean drawerTypeBean) {
        TextView tv_content=holder.getView(R.id.tv_content);
        tv_content.setText(drawerTypeBean.getContent());
        // Both branches set the background and the color, so a recycled row never keeps a previous
        // item's selected look. To change the selection, update the bean and rebind the row.
        if (drawerTypeBean.isSelect()){
            tv_content.setBackgroundResource(R.drawable.bg_select_8);
            tv_content.setTextColor(App.getContext().getResources().getColor(R.color.color_ff8f1f));
        }else{
            tv_content.setBackgroundResource(R.drawable.bg_unselect_8);
            tv_content.setTextColor(App.getContext().getResources().getColor(R.color.ysf_grey_666666));
        }
    }
}
