/*
 * A BaseAdapter that shows a list of strings, one per row, using the view-holder pattern. getView
 * inflates listview_popwindow_item only when no recycled view is given and caches its title and
 * divider views in the tag. The text is then rebound on every call. Item ids are simply the
 * positions. The first and last rows hide their divider and middle rows show it, while every row
 * gets the same gray background.
 */
package com.seldelin.welfare.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldelin.welfare.R;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {
    private List<String> items;
    private LayoutInflater inflater;

    public ChoiceAdapter(Context context, List<String> items) {
        // The list is kept by reference, so the caller's later changes show up the next time the
        // list asks for counts or rows.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_popwindow_item, null);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.divider = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder from the branch above, so no lookups are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleView.setText(items.get(position));
        // A one-item list takes this branch, because position 0 is also the last position.
        if (items.size() - 1 == position) {
            holder.divider.setVisibility(View.INVISIBLE);
            holder.titleView.setBackgroundResource(R.drawable.list_gray_item);
        } else if (position == 0) {
            holder.divider.setVisibility(View.INVISIBLE);
            holder.titleView.setBackgroundResource(R.drawable.list_gray_item);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.titleView.setBackgroundResource(R.drawable.list_gray_item);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView titleView;
        View divider;
    }
}
