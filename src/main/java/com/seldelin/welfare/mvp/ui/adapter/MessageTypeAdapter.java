/*
 * Lists message categories with an icon, name, latest message, formatted time and unread badge,
 * and opens the message center for a category on tap. Binding fills a row from the MessageType at
 * its position and attaches a click handler. That handler starts HotMsgCenterActivity with the
 * type as an extra and records a TCAgent event naming the category title. Rows are inflated with
 * the parent's context, while image loading and navigation use the adapter's context.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.MessageType;
import com.seldelin.welfare.mvp.ui.activity.user.HotMsgCenterActivity;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;
import com.tendcloud.tenddata.TCAgent;

public class MessageTypeAdapter extends BaseRecyclerAdapter {

    public interface MessageTypeClickListener {
    }

    public MessageTypeAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(MessageTypeClickListener listener) {
    }

    private void openMessageType(MessageType type, View v) {
        // No new-task flag is added, so the adapter's context is expected to be an Activity.
        Intent intent = new Intent(context, HotMsgCenterActivity.class);
        // This putExtra call compiles only because MessageType is Serializable or Parcelable, and
        // the extra is stored under the key "type".
        intent.putExtra("type", type);
        context.startActivity(intent);
        TCAgent.onEvent(context, "首页-消息"+ "-" + type.getTitle());
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        final Holder itemHolder = (Holder) holder;
        final MessageType type = (MessageType) data.get(position);
        Glide.with(context).load(type.getImg())
                .into(itemHolder.ivIcon);
        itemHolder.tvTitle.setText(type.getTypeName());
        itemHolder.tvContent.setText(type.getMessage());
        itemHolder.tvTime.setText(DateUtils.formatDate(type.getCreateTime()));
        // Zero or a negative count hides the badge. Counts from 1 to 99 show the number, and
        // anything higher shows "99+", so 42 shows "42" and 150 shows "99+".
        int count = type.getCounts();
        if (count > 0) {
            itemHolder.tvUnRead.setVisibility(View.VISIBLE);
            if (count > 99)
                itemHolder.tvUnRead.setText("99+");
            else itemHolder.tvUnRead.setText(count + "");
        } else {
            itemHolder.tvUnRead.setVisibility(View.GONE);
        }
        itemHolder.itemView.setOnClickListener(v -> openMessageType(type, v));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_msg_type, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_unread)
        TextView tvUnRead;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
