/*
 * Holds views for a list item so an adapter can reuse inflated rows. obtain inflates a new row and
 * tags it with its holder, or gets the holder back from a recycled row's tag. getView finds child
 * views by ID once and caches them in a SparseArray.
 */
package com.seldelin.welfare.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public class ViewHolder {
    private SparseArray<View> views;
    private View itemView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<>();
        this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Tagging the row with its holder is what lets obtain recover it later. Any convertView
        // passed in must be a row inflated here.
        itemView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, @LayoutRes int layoutId, int position) {
        // A null convertView means the list has no row to recycle, so a new one is inflated into
        // parent without attaching it.
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A lookup that finds nothing stores null, so the next call for that ID searches the
            // row again.
            views.put(viewId, view);
        }
        // The cast is unchecked. Asking for the wrong view type fails with a ClassCastException
        // where the result is used.
        return (T) view;
    }

    public ViewHolder setText(@IdRes int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        // Returns the holder so several setText calls can be chained.
        return this;
    }


}
