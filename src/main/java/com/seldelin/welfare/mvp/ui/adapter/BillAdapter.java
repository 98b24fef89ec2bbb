/*
 * Binds merchant bill records into list rows and opts into the list library's load-more support
 * through LoadMoreModule. For each record, convert writes the account and serial labels and the
 * finish time, and formats the amount to two decimals. The type description then picks the sign
 * and color of the amount. The raw status string is mapped to one of three groups, and the group
 * decides whether the failure text and the refund icon appear.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.MerchantBillBean;
import com.seldelin.welfare.util.MoneyUtil;

import java.text.DecimalFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BillAdapter extends BaseQuickAdapter<MerchantBillBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public BillAdapter(int layoutResId, @Nullable List<MerchantBillBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MerchantBillBean.ListBean listBean) {
        holder.setText(R.id.tv_account,"账户号:"+listBean.getUserCode());
        holder.setText(R.id.tv_pc,"流水号:"+listBean.getPlatformSerial());
        holder.setText(R.id.tv_time,listBean.getFinishTime());
        double money=MoneyUtil.divide(listBean.getAmount(),100.0);
        Log.e("?????",listBean.getAmount() +"???"+money);
        // The pattern #0.00 always gives two decimals and at least one integer digit, so 5.5
        // prints as 5.50 and 0.07 stays 0.07.
        DecimalFormat df = new DecimalFormat( "#0.00");
        String a=df.format(money);
        // Rows whose type description is exactly "撤销" show the amount without a sign in color_20,
        // and every other type gets a leading + in colorPrimary. getTypeDesc is expected to be
        // non-null here.
        if (listBean.getTypeDesc().equals("撤销")){
            holder.setText(R.id.tv_money,a);
            holder.setTextColor(R.id.tv_money, App.getContext().getResources().getColor(R.color.color_20));
        }else {
            holder.setText(R.id.tv_money,"+"+a);
            holder.setTextColor(R.id.tv_money, App.getContext().getResources().getColor(R.color.colorPrimary));
        }



        // The status strings are grouped and compared case-sensitively: Created, UserPaying and
        // Success give 1; Revoked, Refund and Reversed give 2; Failure, AuthCodeInvalid, Timeout
        // and Unknown give 3. Any other string keeps 0.
        int status= 0;
        if (listBean.getStatus().equals("Created")||listBean.getStatus().equals("UserPaying")||listBean.getStatus().equals("Success")){ //成功
            status=1;
        }else if (listBean.getStatus().equals("Revoked")||listBean.getStatus().equals("Refund")||listBean.getStatus().equals("Reversed")){ //撤销退款
            status=2;
        }else if (listBean.getStatus().equals("Failure")||listBean.getStatus().equals("AuthCodeInvalid")||listBean.getStatus().equals("Timeout")||listBean.getStatus().equals("Unknown")){ //支付失败
            status=3;
        }


        // Group 1 hides both tv_fail and img_open, group 2 shows only img_open with the refund
        // icon, and group 3 shows only tv_fail. For status 0 no branch runs, so the two views keep
        // the visibility they already had.
        if (status==1){//成功


            holder.setGone(R.id.tv_fail,true);
            holder.setGone(R.id.img_open,true);
        }else if (status==2){//撤销退款，显示退款图标

            holder.setGone(R.id.tv_fail,true);
            holder.setGone(R.id.img_open,false);
            holder.setImageResource(R.id.img_open,R.mipmap.icon_refund_unopen);
        }else if (status==3){//支付失败，显示失败提示
            holder.setGone(R.id.tv_fail,false);
            holder.setGone(R.id.img_open,true);
        }

        }
}
