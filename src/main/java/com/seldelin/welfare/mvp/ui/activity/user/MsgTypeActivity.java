/*
 * Shows the list of message types in a pull-to-refresh list: each load starts the refresh
 * indicator and asks the injected MessageTypePresenter for types, and the presenter answers
 * through showMessageTypes, which fills the adapter or shows an empty view. A NoNet event on the
 * RxBus stops the indicator and shows a network-error view instead. Loading starts from onResume
 * and from pull-to-refresh, so the list is fetched again every time the screen comes to the
 * foreground. The bus subscription is kept in the base class's subscriptions and released in
 * onDestroy.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Message;
import com.seldelin.welfare.mvp.bean.MessageType;
import com.seldelin.welfare.mvp.bean.event.NoNet;
import com.seldelin.welfare.mvp.presenter.MessageTypePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.MessageTypeAdapter;
import com.seldelin.welfare.mvp.view.MessageTypeView;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class MsgTypeActivity extends BaseActivity implements CustomRecyclerView.LoadListener, MessageTypeView {

    MessageTypeAdapter adapter;
    @Inject
    MessageTypePresenter presenter;
    private CustomRecyclerView recyclerView;
    private TitleBarView titleBar;
    private RelativeLayout actLayout;
    private LinearLayout operateLayout;

    private List<Message> messages = new ArrayList<>();

    @Override
    @Nullable
    public Presenter createPresenter() {
        // Returns the field that initInjector fills, so this is null unless initInjector has
        // already run.
        return presenter;
    }

    @Override
    public void initInjector() {
        component.injectMsgTypeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.recycler);
        operateLayout = findViewById(R.id.ll_operate);
        actLayout = findViewById(R.id.rl_act);
        // The activity block of the shared message-center layout stays hidden on this screen.
        actLayout.setVisibility(View.GONE);
        recyclerView.setListener(this);
        recyclerView.setSwipeEable(true);
        adapter = new MessageTypeAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        titleBar.setTitleText("消息");
        titleBar.setTitleRightStr("");
        titleBar.setOnRightTextClickListener(view -> {
        });
        // Results are moved to the main thread before onNoNetwork runs because it touches views,
        // whatever thread posts the event.
        Subscription subscribe = RxBus.getInstance()
                .toObservable(NoNet.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noNet -> onNoNetwork(noNet));
        subscriptions.add(subscribe);
    }

    private void reload() {
        messages.clear();
        loadData();
    }

    private void loadData() {
        // Starting the indicator before the request pairs with finishRefresh in showMessageTypes
        // or onNoNetwork, the two places where it stops.
        recyclerView.beginRefresh();
        presenter.loadMessageTypes();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        reload();
    }

    @Override
    public void onLoadMore(RecyclerView view) {

    }

    @Override
    public void showMessageTypes(List<MessageType> types) {
        recyclerView.finishRefresh();
        // A null or empty answer shows the empty view and hides the operate bar instead of
        // touching the adapter.
        if (types == null || types.isEmpty()) {
            recyclerView.showEmptyView("没有消息", getResources().getDrawable(R.mipmap.list_msg_empty));
            operateLayout.setVisibility(View.GONE);
            return;
        }
        adapter.setData(types);
        adapter.notifyDataSetChanged();
    }

    private void onNoNetwork(NoNet noNet) {
        recyclerView.finishRefresh();
        recyclerView.showErrorView("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also comes from here, since initViews does not load; coming back from
        // another screen fetches the list again.
        reload();
    }
}
