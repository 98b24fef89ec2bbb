/*
 * Backs a BaseAdapter with a replaceable List<T>. Subclasses supply the row views, while the
 * count, item lookup and ids come from the list, and a null list counts as empty.
 */
package com.seldelin.welfare.mvp.ui.adapter.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList();

    public List<T> getItems() {
        return this.items;
    }

    /**
     * Only swaps the reference and accepts null. It does not notify observers, so callers must
     * call notifyDataSetChanged afterwards.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        if (this.items == null || this.items.size() == 0) {
            return 0;
        }
        return this.items.size();
    }

    public Object getItem(int position) {
        // Returns null for a null list or for a position at or past the end, for example position
        // 3 of a 3-item list.
        if (this.items == null || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }
}
