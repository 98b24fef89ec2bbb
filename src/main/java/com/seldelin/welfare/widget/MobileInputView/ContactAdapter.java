/*
 * Shows a list of contacts in a RecyclerView, with one extra footer row appended after them.
 * Contact rows report taps by adapter position, and the footer reports taps on its own. The
 * adapter also hides its RecyclerView when the list is empty. getItemCount caches the row count
 * and a has-contacts flag. Both getItemViewType and onBindViewHolder rely on that cache to find
 * the footer, so they depend on RecyclerView asking for the count first.
 */
package com.seldelin.welfare.widget.MobileInputView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.ContactBean;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ContactBean> contacts;
    private RecyclerView recyclerView;
    private OnItemClickListener clickListener;
    private String footerText;
    /**
     * Number of contacts plus one for the footer. It is recomputed on every getItemCount call.
     */
    private int contactCount;
    private boolean hasContacts = false;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With 3 contacts the count is 4, so positions 0–2 are contacts and position 3 is the
        // footer. A null or empty list yields no rows at all, not even a footer.
        if (contacts != null && !contacts.isEmpty()) {
            contactCount = contacts.size() + 1;
            hasContacts = true;
            return contactCount;
        } else {
            hasContacts = false;
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the last item is the footer
        if (hasContacts && position + 1 == contactCount) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no data to bind. Its label is set once, when its holder is created.
        if (hasContacts && position + 1 == contactCount) {
            return;
        }
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        contactViewHolder.phoneNumView.setText(contacts.get(position).getMobileNum());
        contactViewHolder.tipsView.setText(contacts.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the footer and 1 is a contact row. Each holder keeps the click listener
        // that was current when it was created.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view, footerText, clickListener);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mobile_input_widget, parent, false);
            return new ContactViewHolder(view, clickListener);
        }
        return null;
    }

    /**
     * Holders only see this listener if it is set before they are created, because they keep the
     * reference they were given.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<ContactBean> getContacts() {
        return contacts;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void updateContacts(List<ContactBean> contacts) {
        this.contacts = contacts;
        // setRecyclerView must have been called first, because the stored RecyclerView is used
        // here. A null or empty list hides it.
        recyclerView.setVisibility(contacts != null && !contacts.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onFooterClick(View v);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener listener;
        private TextView phoneNumView;
        private TextView tipsView;

        public ContactViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            phoneNumView = itemView.findViewById(R.id.tv_phone_num);
            tipsView = itemView.findViewById(R.id.tv_phone_tips);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getPosition());
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener listener;
        private TextView footerText;

        public FooterViewHolder(View itemView, String footerText, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            this.footerText = itemView.findViewById(R.id.tv_footer);
            // A null or blank value keeps the text the footer layout already has.
            if (footerText != null && !footerText.trim().isEmpty()) {
                this.footerText.setText(footerText);
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onFooterClick(view);
            }
        }
    }
}
