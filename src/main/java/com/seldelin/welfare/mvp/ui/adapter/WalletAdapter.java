/*
 * Shows wallet entries from the adapter's data as cards with a name and a balance, plus links to a
 * shop web page and to a balance-detail screen. The base adapter calls onCreateItemViewHolder and
 * onBindItemViewHolder. Each holder's bind(int) reads the WalletInfoBean at that index from
 * getData(), formats the amount and chooses which links are visible. The detail screen receives
 * the item id and account type in a Bundle.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.balance_record.WalletInfoBean;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletBalanceInfoActivity;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

/**
 * 钱包操作.
 */
public class WalletAdapter extends BaseRecyclerAdapter {

    /**
     * Adapter for the wallet list. Each row shows one WalletInfoBean from getData().
     */
    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewHolder(int i, RecyclerView.ViewHolder viewHolder) {
        WalletCommonViewHolder walletViewHolder = (WalletCommonViewHolder) viewHolder;
        // Binding is driven by the index, and the holder reads its own bean from getData().
        walletViewHolder.bind(i);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new WalletCommonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_common_layout, viewGroup, false));
    }

   class WalletCommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.welfare_title)
        TextView title;

        @BindView(R.id.welfare_balance)
        TextView balance;

        @BindView(R.id.welfare_valid_temp)
        TextView temp;

        /**
         * 余额详情.
         */
        @BindView(R.id.welfare_opt_info)
        TextView optInfo;

        @BindView(R.id.ll_container)
        LinearLayout layoutContainer;

        @BindView(R.id.rl_top_bg)
        RelativeLayout layoutTop;

        @BindView(R.id.welfare_opt_layout)
        LinearLayout layoutBottom;

        @BindView(R.id.welfare_opt_buss)
        TextView welfareOptBuss;

        @BindView(R.id.welfare_opt_des)
        TextView optDes;

        public WalletCommonViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields once per holder, so bind only updates their
            // contents.
            ButterKnife.bind(this, view);
        }

        private void openBalanceInfo(Context context, WalletInfoBean bean) {
            Bundle bundle = new Bundle();
            // The receiving screen reads these values under the keys "id" and "type".
            bundle.putInt("id", bean.getItemId());
            bundle.putInt("type", bean.getAccountType());
            UiUtils.startActivityWithBundle(context, WalletBalanceInfoActivity.class, bundle);
        }

        private void openShopWeb(WalletInfoBean bean, View view) {
            // The bean's shop address is opened in WebActivity through UiUtils.
            UiUtils.startWebActivity(context, WebActivity.class, bean.getShopAddr());
        }

       private void onInfoClicked (WalletInfoBean bean, View view){
            openBalanceInfo(view.getContext(), bean);
       }

        public void bind(int position) {
            WalletInfoBean bean = (WalletInfoBean) getData().get(position);
            title.setText(bean.getItemName());
            float money = bean.getAmount();
            // The stored amount is divided by 100 before formatting; for example, 12345 becomes
            // 123.45 and is passed to CodeUtils.formatMoney.
            balance.setText(CodeUtils.formatMoney(money / 100f));
            // This is cleared on every bind so that a recycled card does not show text from an
            // earlier item.
            temp.setText("");
            /**
             * 账户类型为 1 时隐藏全部操作入口.
             */
            welfareOptBuss.setVisibility(View.VISIBLE);
            // Type 1 hides the shop link, the detail link and the description; any other type
            // shows the first two. The description stays hidden in both branches.
            if(bean.getAccountType()==1){
                welfareOptBuss.setVisibility(View.GONE);
                optInfo.setVisibility(View.GONE);
                optDes.setVisibility(View.GONE);
            } else {
                welfareOptBuss.setVisibility(View.VISIBLE);
                optInfo.setVisibility(View.VISIBLE);
                optDes.setVisibility(View.GONE);
            }

            optDes.setOnClickListener((v)->{

            });
            // The listeners are replaced on each bind and capture this bean, so a tap acts on the
            // item last bound to the card.
            welfareOptBuss.setOnClickListener((v)->{
                openShopWeb(bean,v);
            });
            //余额详情，开启新窗口显示.
            optInfo.setOnClickListener((v)->{
                // The tapped view's context is used to start the balance-detail screen.
                onInfoClicked(bean,v);

            });
        }
    }

}
