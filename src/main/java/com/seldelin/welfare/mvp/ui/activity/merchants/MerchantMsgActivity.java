/*
 * Pages through messages, eight per request, in a list that supports swipe refresh and load-more,
 * and opens a reading screen when a row is tapped. loadData shows the loading state and asks the
 * presenter for the current page. The reply arrives in showLoadByUserInfo, which replaces the list
 * on page 1 and appends otherwise. Refresh resets to page 1, while load-more advances the page
 * before requesting. A NoNet event on the bus swaps the list for a network error view.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;
import com.seldelin.welfare.mvp.bean.event.NoNet;
import com.seldelin.welfare.mvp.presenter.LoadByUserPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.LoadByUserAdapter;
import com.seldelin.welfare.mvp.view.LoadByUserView;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MerchantMsgActivity extends BaseActivity implements CustomRecyclerView.LoadListener, LoadByUserView {
    @BindView(R.id.title_bar)
    TitleBarView mTopBar;
    @BindView(R.id.recycler)
    CustomRecyclerView mRecycler;
    private LoadByUserAdapter adapter;
    private List<LoadByUserBean.ListBean> messages = new ArrayList<>();
    /**
     * 1-based, and advanced before the request, so it holds the page last asked for rather than
     * the last one received.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Inject
    LoadByUserPresenter presenter;

    @Override
    @Nullable
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this, true);
        mRecycler.setListener(this);
        mRecycler.setSwipeEable(true);
        mTopBar.setTitleText("消息");
        mTopBar.setTitleRightStr("");
        // Delivery is moved to the main thread because onNoNet changes views. The subscription is
        // kept in the inherited subscriptions collection.
        rx.Subscription subscription = RxBus.getInstance()
                .toObservable(NoNet.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(noNet -> onNoNet(noNet));
        subscriptions.add(subscription);
        adapter = new LoadByUserAdapter(R.layout.adapter_merchant_msg, messages);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row is read from the adapter's own data, which is the messages list.
                // Its id and title go to the reading screen.
                List<LoadByUserBean.ListBean> data = (List<LoadByUserBean.ListBean>) adapter.getData();
                Intent intent = new Intent(MerchantMsgActivity.this, MerchantMsgReadActivity.class);
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("title", data.get(position).getTitle());
                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
        mRecycler.showLoading();
        presenter.loadUserData(page, 8);
    }

    private void onNoNet(NoNet noNet) {
        mRecycler.hideLoading();
        mRecycler.showErrorView("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));
    }

    @Override
    public void showLoadByUserInfo(LoadByUserBean userBean) {
        mRecycler.hideLoading();
        // For example, page 1 with 8 items replaces the list, and page 2 with 3 items then makes
        // 11. An empty page leaves the list as it is and shows the empty view only when nothing
        // has loaded yet. The page is not rolled back after an empty page, so the next load-more
        // asks for the one after it.
        if (userBean.getList() != null && userBean.getList().size() > 0) {
            if (page == 1) messages.clear();
            messages.addAll(userBean.getList());
            adapter.notifyDataSetChanged();
        } else if (messages.isEmpty()) {
            mRecycler.showEmptyView("没有消息", getResources().getDrawable(R.mipmap.list_msg_empty));
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // The list is cleared here as well as on page 1, which empties it at once instead of
        // waiting for the reply.
        page = 1;
        messages.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }
}
