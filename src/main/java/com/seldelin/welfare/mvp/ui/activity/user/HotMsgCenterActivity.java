/*
 * Shows a paged message list for the MessageType passed in the intent extra "type". loadMessages
 * records the requested page and asks MsgPresenter for 15 items. The presenter answers through
 * showMessages, which replaces the adapter data for page 1 and appends for later pages.
 * Pull-to-refresh resets paging to page 1, and load-more advances pageNo. A NoNet event from
 * RxBus, delivered on the main thread, replaces the list with a network error view.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Message;
import com.seldelin.welfare.mvp.bean.MessageType;
import com.seldelin.welfare.mvp.bean.Msg;
import com.seldelin.welfare.mvp.bean.event.NoNet;
import com.seldelin.welfare.mvp.presenter.MsgPresenter;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.MessageAdapter;
import com.seldelin.welfare.mvp.view.MessageView;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class HotMsgCenterActivity extends BaseActivity implements CustomRecyclerView.LoadListener, MessageView {
    @Inject
    MsgPresenter msgPresenter;

    /**
     * The adapter owns the displayed list. Item clicks index into adapter.getMessages(), not into
     * the messages field.
     */
    MessageAdapter adapter;
    private RelativeLayout actLayout;

    private TitleBarView titleBar;
    private CustomRecyclerView recyclerView;
    private LinearLayout operateLayout;

    /**
     * The last page requested through paging. refresh resets it to 1, and onLoadMore
     * pre-increments it, so after a refresh the first load-more asks for page 2.
     */
    private int pageNo = 1;


    /**
     * Must be non-null after initViews. refresh calls getTypeId on it, so a launch without a
     * MessageType under "type" throws on the first load.
     */
    private MessageType messageType;
    private List<Message> messages = new ArrayList<>();
    /**
     * Set before every request so showMessages can tell whether the response belongs to page 1.
     */
    private int requestedPage;

    private void loadMessages(int page) {
        recyclerView.showLoading();
        requestedPage = page;
        // The third argument is the page size. Each request asks for 15 messages.
        msgPresenter.loadMsgList(messageType.getTypeId(), page, 15);
    }

    /**
     * Clears the local list, resets the page counter, and reloads from page 1. Both the initial
     * load and pull-to-refresh go through this method.
     */
    private void refresh() {
        messages.clear();
        pageNo = 1;
        this.loadMessages(1);
    }

    /**
     * Hides the spinner before showing the error view, so the two do not overlap when a request
     * fails for lack of network.
     */
    private void onNoNetwork(NoNet msg) {
        recyclerView.hideLoading();
        recyclerView.showErrorView("网络不给力", this.getResources().getDrawable(R.mipmap.list_no_network));
    }

    @Override
    public void showMessages(List<Message> msgs) {
        recyclerView.hideLoading();
        // Page 1 returning null or empty shows the empty view, hides the bottom operate bar, and
        // resets the right title text. For example, a response with no items for requestedPage 1
        // takes this branch. The next block still runs and sets the adapter to that empty result.
        if (requestedPage == 1 && (msgs == null || msgs.isEmpty())) {
            recyclerView.showEmptyView("没有消息", this.getResources().getDrawable(R.mipmap.list_msg_empty));
            operateLayout.setVisibility(View.GONE);
            titleBar.setTitleRightText(R.string.my_collect_tv_right_edit);
        }
        if (requestedPage == 1) {
            adapter.setData(msgs);
            // Reapplies the adapter's current selectable state after replacing its data, so the
            // edit mode carries over to the new list.
            adapter.setSelectable(adapter.isSelectable());
        } else {
            // Later pages append. For example, requestedPage 3 adds its items after those from
            // pages 1 and 2.
            adapter.addData(msgs);
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        // Returns the field that component.inject fills in initInjector. It is null if called
        // before that injection.
        return msgPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        messageType = (MessageType) getIntent().getSerializableExtra("type");

        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.recycler);
        operateLayout = findViewById(R.id.ll_operate);
        LinearLayout operateSelectAll = findViewById(R.id.ll_select_all);
        LinearLayout operateDelete = findViewById(R.id.ll_delete);
        LinearLayout operateRead = findViewById(R.id.ll_read);
        ImageView ivBottomSelect = findViewById(R.id.iv_bottom_select);
        TextView tvBottomSelect = findViewById(R.id.tv_bottom_select);
        ImageView ivBottomRead = findViewById(R.id.iv_bottom_read);
        TextView tvBottomRead = findViewById(R.id.tv_bottom_read);
        ImageView ivBottomDelete = findViewById(R.id.iv_bottom_delete);
        TextView tvBottomDelete = findViewById(R.id.tv_bottom_delete);
        TextView tvSingleHint = findViewById(R.id.tv_single_hint);
        TextView tvActTitle = findViewById(R.id.tv_act_title);
        TextView tvActContent = findViewById(R.id.tv_act_content);
        actLayout = findViewById(R.id.rl_act);
        // The activity banner is hidden from the start. Nothing in this class makes it visible.
        actLayout.setVisibility(View.GONE);

        recyclerView.setListener(this);
        adapter = new MessageAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MessageAdapter.OnMessageClickListener() {
            @Override
            public void onItemClick(int pos) {
                List<Message> messages = adapter.getMessages();
                Message message = messages.get(pos);
                // Messages without a url are not clickable targets, so a tap on them does nothing.
                if (TextUtils.isEmpty(message.getUrl())) {
                    return;
                }
                Intent intent = new Intent(HotMsgCenterActivity.this, WebActivity.class);
                intent.putExtra("url", message.getUrl());
                startActivity(intent);
            }
        });
        // Runs after messageType and the adapter are set up, because loadMessages needs both.
        refresh();
        titleBar.setTitleText(messageType.getTypeName());
        titleBar.setTitleRightStr("");
        // The listener is a no-op, so the right title area does nothing when tapped.
        titleBar.setOnRightTextClickListener(v -> {
        });
        // observeOn moves delivery to the main thread, because onNoNetwork touches views.
        Subscription s = RxBus.getInstance().toObservable(NoNet.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNoNetwork);
        subscriptions.add(s);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops NoNet events from reaching this destroyed screen's views.
        subscriptions.unsubscribe();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(RecyclerView recycler) {
        // Pre-increment advances pageNo before the request. After refresh, successive calls ask
        // for pages 2, 3, 4 and so on.
        loadMessages(++pageNo);
    }

    @Override
    public void onRefresh(RecyclerView recycler) {
        refresh();
    }

    /**
     * This screen leaves the MessageView callbacks for updates, single messages and unread counts
     * empty, so those presenter results have no effect here.
     */
    @Override
    public void showMessagesUpdated() {

    }

    @Override
    public void showMessage(Msg message) {

    }

    @Override
    public void showUnreadCount(Integer msgUnreadTotal) {

    }
}
