/*
 * Shows Message items in a RecyclerView and lets the list switch into a multi-select mode. The
 * owner sets selectMode and a parallel List<Boolean> of selected states, and onBindItemViewHolder
 * reads both to draw each row's checkbox and background. In select mode a tap flips that row's
 * state, redraws every row and then calls the selection listener. Outside select mode a tap hands
 * the position to the item click listener. Rows are inflated from item_message_center, and
 * MessageViewHolder looks up their views once per holder.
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
import com.seldelin.welfare.mvp.bean.Message;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;

import java.util.List;

public class MessageCenterAdapter extends BaseRecyclerAdapter {
    /**
     * This is read on every bind and every click, so a change shows only after the list is
     * rebound, for example through notifyDataSetChanged.
     */
    private boolean selectMode;
    private OnSelectionChangedListener selectionListener;
    /**
     * Indexed by adapter position, parallel to data. Whenever selectMode is true this list must be
     * set and hold at least one entry per message, or get(position) fails.
     */
    private List<Boolean> selectedStates;
    OnItemClickListener itemClickListener;

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Returns the data list held by the base adapter itself, not a copy.
     */
    public List<Message> getMessages() {
        return data;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    public void setSelectedStates(List<Boolean> selectedStates) {
        this.selectedStates = selectedStates;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindItemViewHolder(final int position, RecyclerView.ViewHolder viewHolder) {
        final MessageViewHolder holder = (MessageViewHolder) viewHolder;
        Message message = (Message) data.get(position);
        // Holders are reused, so every bind first puts the time, arrow and hint views into a fixed
        // state instead of keeping what an earlier row left.
        holder.timeView.setVisibility(View.VISIBLE);
        holder.arrowView.setVisibility(View.GONE);
        holder.singleHintView.setVisibility(View.GONE);
        holder.doubleHintView.setVisibility(View.GONE);
        if (selectMode) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            // Selected rows get the grey background and the ticked icon, and unselected rows get
            // white and the empty box. For example, states [false, true] draw row 1 grey.
            if (selectedStates.get(position)) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grey_dede));
                holder.selectIcon.setImageResource(R.mipmap.chxbox_seleted);
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                holder.selectIcon.setImageResource(R.mipmap.chxbox_not_set);
            }
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.iconView.setImageResource(R.mipmap.icon_item_sys);
        // A read state of 0 shows the unread badge; any other value hides it.
        if (message.getReadState() == 0) {
            holder.remindBadge.setVisibility(View.VISIBLE);
        } else {
            holder.remindBadge.setVisibility(View.GONE);
        }
        holder.titleView.setText(message.getTitle());
        holder.contentView.setText(message.getDescription());
        holder.timeView.setText(DateUtils.formatShortDateTime(message.getCreateTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (selectMode) {
                    // Flips the flag inside the list the owner passed in, so the owner sees the
                    // change as well. notifyDataSetChanged redraws all rows before the listener is
                    // told.
                    selectedStates.set(position, !selectedStates.get(position));
                    notifyDataSetChanged();
                    if(selectionListener != null)
                        selectionListener.onSelectionChanged();
                } else {
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            }
        });
        // Long clicks are off in select mode. Otherwise they are on, with a listener that returns
        // false, so the long press is not consumed.
        if (selectMode) {
            holder.itemView.setLongClickable(false);
        } else {
            holder.itemView.setLongClickable(true);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);
        return new MessageViewHolder(item);
    }

    /**
     * Finds the row's views by id once at creation, so each bind only sets values.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView contentView;
        private TextView remindBadge;
        private ImageView arrowView;
        private ImageView iconView;
        private TextView singleHintView;
        private TextView doubleHintView;
        private ImageView selectIcon;

        public MessageViewHolder(View item) {
            super(item);
            this.selectIcon = item.findViewById(R.id.iv_select);
            this.iconView = item.findViewById(R.id.iv_icon);
            this.remindBadge = item.findViewById(R.id.ic_remind);
            this.titleView = item.findViewById(R.id.tv_title);
            this.contentView = item.findViewById(R.id.tv_content);
            this.timeView = item.findViewById(R.id.tv_time);
            this.arrowView = item.findViewById(R.id.iv_arrow);
            this.singleHintView = item.findViewById(R.id.tv_single_hint);
            this.doubleHintView = item.findViewById(R.id.tv_double_hint);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
