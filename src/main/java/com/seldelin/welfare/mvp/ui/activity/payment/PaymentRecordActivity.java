/*
 * Pages through life payment history from PaymentPresenter into a pull-to-refresh list. The "type"
 * extra picks the record type, which goes to both the presenter and the adapter. page is the page
 * to request next, and requestPage records which page the pending request was for. showLifeHistory
 * uses it to replace the data for page 1 and append it for later pages, asking for 20 records a
 * time.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.payment.LifeHistory;
import com.seldelin.welfare.mvp.bean.payment.PhoneAddr;
import com.seldelin.welfare.mvp.presenter.PaymentPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.HistoryAdapter;
import com.seldelin.welfare.mvp.view.PhoneAddrView;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

/**
 * 缴费记录界面
 */
public class PaymentRecordActivity extends BaseActivity implements PhoneAddrView, CustomRecyclerView.LoadListener {
    @Inject
    PaymentPresenter historyPresenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;
    HistoryAdapter historyAdapter;
    private int recordType;
    private int page = 1;
    private int requestPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    @Nullable
    public com.seldelin.welfare.mvp.base.Presenter createPresenter() {
        return historyPresenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Defaults to 0 when no type is passed; PayMobileActivity sends 4, which also sets the
        // title below.
        recordType = getIntent().getIntExtra("type", 0);
        if (recordType == 4) {
            titleBar.setTitleText("充值记录");
        }
        historyAdapter = new HistoryAdapter(this);
        recyclerview.setAdapter(historyAdapter);
        historyAdapter.setPaymentType(recordType);
        page = 1;
        recyclerview.setListener(this);
        loadPage();
    }

    @Override
    public void showPhoneAddr(PhoneAddr addr) {

    }

    private void loadPage(){
        // Remembers which page this request is for, so the answer is replaced or appended
        // correctly.
        requestPage = page;
        recyclerview.showLoading();
        historyPresenter.loadLifeHistory(recordType, page, 20);
    }

    @Override
    public void showLifeHistory(List<LifeHistory> histories) {
        // Loading is hidden even for a null list, which otherwise leaves the adapter untouched.
        recyclerview.hideLoading();
        if (histories != null) {
            // An empty first page shows the empty view and stops; an empty later page just appends
            // nothing.
            if( requestPage == 1 && histories.isEmpty()){
                recyclerview.showEmptyView("没有内容", getResources().getDrawable(R.mipmap.list_record_empty));
                return;
            }

            if( requestPage==1 ) {
                historyAdapter.setData(histories);
            } else{
                historyAdapter.addData(histories);
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(RecyclerView recycler) {
        // Moves to the next page before loading: after pages 1 and 2, a load-more asks for page 3.
        page++;
        loadPage();
    }

    @Override
    public void onRefresh(RecyclerView recycler) {
        // Refresh goes back to page 1, so its answer replaces the adapter's data.
        page = 1;
        loadPage();
    }
}
