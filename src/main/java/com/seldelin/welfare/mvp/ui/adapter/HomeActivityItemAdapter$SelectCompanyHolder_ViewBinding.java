/*
 * Connects the icon, title, both prices and the sales count of a home recommendation card to the
 * fields of HomeActivityItemAdapter.SelectCompanyHolder. The constructor looks each view up by id
 * with its type checked. unbind() clears the target and all five fields.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class HomeActivityItemAdapter$SelectCompanyHolder_ViewBinding implements Unbinder {
    private HomeActivityItemAdapter.SelectCompanyHolder target;

    @UiThread
    public HomeActivityItemAdapter$SelectCompanyHolder_ViewBinding(HomeActivityItemAdapter.SelectCompanyHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // A view missing from item_home_recommend, or of the wrong type, stops the holder's
        // construction here instead of leaving a null field.
        target.tvOrignPrice = Utils.findRequiredViewAsType(source, R.id.tv_orign_price, "field 'tvOrignPrice'", TextView.class);
        target.tvFactPrice = Utils.findRequiredViewAsType(source, R.id.tv_fact_price, "field 'tvFactPrice'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeActivityItemAdapter.SelectCompanyHolder target = this.target;
        if (target == null) {
            return;
        }
        // With the target nulled first, a second unbind() finds null and returns.
        this.target = null;
        target.tvTitle = null;
        target.ivIcon = null;
        target.tvOrignPrice = null;
        target.tvFactPrice = null;
        target.tvSales = null;
    }
}
