package com.seldelin.welfare.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the context and the item list; subclasses create and bind the
 * rows. setData replaces the items with a copy of the given list (null clears them), addData
 * appends. Callers still call notifyDataSetChanged themselves.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List data = new ArrayList();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(position, holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List getData() {
        return data;
    }

    public void setData(List list) {
        data.clear();
        addData(list);
    }

    public void addData(List list) {
        if (list != null) {
            data.addAll(list);
        }
    }

    public void clear() {
        data.clear();
    }
}
