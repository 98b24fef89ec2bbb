/*
 * Lists LifePayAccount entries as payment rows, each with a nickname, a payment number, a fixed
 * action label and an icon chosen by the adapter-wide account type. Each holder wires click and
 * long-click once, in its constructor, and forwards them with its position to an
 * OnPayAccountListener. updateAccount and removeAccount edit the stored list in place, so the list
 * passed to setAccounts is the one that changes, and then refresh the affected rows.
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
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;

import java.util.List;

public class PayAccountAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<LifePayAccount> accounts;
    private PayAccountAdapter.OnPayAccountListener listener;
    private int accountType;

    public PayAccountAdapter(Context context) {
        this.context = context;
    }

    /**
     * Set this before rows are created: onCreateViewHolder hands the current listener to each new
     * holder, and holders made earlier keep the listener they were given.
     */
    public void setOnItemClickListener(OnPayAccountListener listener) {
        this.listener = listener;
    }

    public void setAccounts(List<LifePayAccount> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    /**
     * This does not refresh any rows, so only rows bound after this call use the new type.
     */
    public void setAccountType(int type) {
        this.accountType = type;
    }

    @Override
    public int getItemCount() {
        return accounts==null?0:accounts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayAccountViewHolder viewHolder = (PayAccountViewHolder) holder;
        viewHolder.nickNameView.setText(accounts.get(position).getAccountNickName());
        viewHolder.actionView.setText("立即缴费");
        // The action label and its colour are the same for every row.
        viewHolder.actionView.setTextColor(context.getResources().getColor(R.color.payment_company_txt_color));

        //设置缴费户号
        viewHolder.payNumView.setText(accounts.get(position).getPayNum());
        viewHolder.payNumView.setVisibility(View.VISIBLE);

        // Only types 1, 2 and 6 map to an icon; for any other type this bind does not set the icon
        // background.
        if (accountType == 1) {
            viewHolder.iconView.setBackgroundResource(R.mipmap.icon_payment_electric_red);
        } else if (accountType == 2) {
            viewHolder.iconView.setBackgroundResource(R.mipmap.icon_payment_gas);
        } else if (accountType == 6) {
            viewHolder.iconView.setBackgroundResource(R.mipmap.icon_payment_water_red);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_list, parent, false);
        return new PayAccountViewHolder(view,listener);
    }

    public List<LifePayAccount> getAccounts() {
        return accounts;
    }

    public void updateAccount(LifePayAccount account) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        // List.indexOf matches with equals, so the new object must compare equal to the stored
        // one; an account with no match is ignored.
        int i = accounts.indexOf(account);
        if (i < 0) {
            return;
        }
        accounts.set(i, account);
        // Only the matched row is redrawn.
        notifyItemChanged(i);
    }

    public void removeAccount(int position) {
        if (accounts==null || accounts.isEmpty()) return;

        // The row is removed from the list object given to setAccounts, and then every row is
        // redrawn.
        accounts.remove(position);
        this.notifyDataSetChanged();
    }

    class PayAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView iconView;
        private TextView nickNameView;
        private TextView payNumView;
        private TextView actionView;
        private OnPayAccountListener listener;

        public PayAccountViewHolder(View itemView,OnPayAccountListener listener) {
            super(itemView);
            this.listener = listener;
            iconView = itemView.findViewById(R.id.iv_icon);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            payNumView = itemView.findViewById(R.id.tv_paylist_num);
            actionView = itemView.findViewById(R.id.tv_action_msg);

            // The listeners are attached once per holder rather than on each bind; the position is
            // read at click time, so a recycled row reports its current index.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onItemLongClick(getPosition());
            }
            // Consumed, so lifting the finger after a long press does not also tap the row.
            return true;
        }
    }

    public interface OnPayAccountListener {
        public void onItemClick(View view, int postion);

        public void onItemLongClick(int postion);
    }
}
