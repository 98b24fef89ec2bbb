/*
 * Binds Message items to item_activity_center rows: an optional picture, a short date-time, the
 * body text and the title. BaseRecyclerAdapter calls the hooks onCreateItemViewHolder and
 * onBindItemViewHolder. Binding casts each element of data to Message, so data must hold only
 * Message objects.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.Message;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.widget.BaseRecyclerAdapter;
import com.seldelin.welfare.widget.ShapeImageView;

import java.util.List;

/**
 * Message list built on BaseRecyclerAdapter, which supplies data and context. Clicks are reported
 * by position to OnMessageClickListener.
 */
public class MessageAdapter extends BaseRecyclerAdapter{
    private boolean selectable;

    public MessageAdapter(Context c) {
        super(c);
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Returns the base class's data list itself, typed as List<Message>. Changes made through it
     * show up once the adapter is notified.
     */
    public List<Message> getMessages(){
        return data;
    }

    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches each row
        // itself.
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activity_center, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder h) {
        MessageViewHolder holder = (MessageViewHolder) h;
        Message message = (Message) data.get(position);
        // The picture is shown and loaded only when img is non-empty. Otherwise it is set to GONE,
        // so a reused row does not show the previous message's picture.
        if(!TextUtils.isEmpty(message.getImg())){
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(message.getImg()).into(holder.image);
        }else{
            holder.image.setVisibility(View.GONE);
        }
        holder.date.setText(DateUtils.formatShortDateTime(message.getCreateTime()));
        holder.description.setText(message.getContent());
        holder.title.setText(message.getTitle());
        // The click reports the position captured at bind time, and with no listener set the click
        // is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener !=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Looks up the views that binding writes once, when the holder is created, so each bind only
     * sets their content.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView date;
        ShapeImageView image;
        TextView description;
        public MessageViewHolder(View itemView) {
            super(itemView);

            title  = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            image = itemView.findViewById(R.id.iv_pic);
            description = itemView.findViewById(R.id.tv_des);
            TextView address = itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks before that do nothing.
     */
    OnMessageClickListener itemClickListener;

    public void setOnItemClickListener(OnMessageClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnMessageClickListener{
        void onItemClick(int position);
    }
}
