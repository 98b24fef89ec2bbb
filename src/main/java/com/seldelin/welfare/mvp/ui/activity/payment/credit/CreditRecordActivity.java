package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.CreditInfo;
import com.seldelin.welfare.mvp.bean.CreditRecord;
import com.seldelin.welfare.mvp.presenter.CreditPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.CreditRecordAdapter;
import com.seldelin.welfare.mvp.view.CreditView;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

/**
 * Paged list of repayment records, fetched 20 per request. Pull-to-refresh restarts at page 1 and
 * load-more asks for the next page.
 */
public class CreditRecordActivity extends BaseActivity implements CreditView, CustomRecyclerView.LoadListener{
  @BindView(R.id.title_bar) TitleBarView titleBar;
  @BindView(R.id.recycler) CustomRecyclerView recyclerview;
  @Inject CreditPresenter presenter;
  private int page = 1;
  CreditRecordAdapter adapter;
  /**
   * The page that was asked for, kept apart from page. The response is then handled against the
   * page it answers.
   */
  private int requestedPage;

  @Override
  public int getLayoutId() {
    return R.layout.activity_list;
  }

  @Nullable
  @Override
  public Presenter createPresenter() {
    return presenter;
  }

  @Override
  public void initInjector() {
    component.inject(this);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    titleBar.setTitleText("还款记录");
    adapter = new CreditRecordAdapter(this);
    recyclerview.setAdapter(adapter);
    page = 1;
    recyclerview.setListener(this);
    requestRecords();
  }

  private void requestRecords(){
    // Captured before the request so showCreditRecords knows whether to replace or append.
    requestedPage = page;
    recyclerview.showLoading();
    presenter.loadCreditRecords(page,20);
  }

  @Override
  public void showCreditOrderCreated(String result) {

  }

  /**
   * A null list stops the loading indicator and, for a later page, steps page back so the same page
   * is asked for again. An empty page 1 shows the empty state. Page 1
   * replaces the adapter data, and any later page, even an empty one, is appended.
   */
  @Override
  public void showCreditRecords(List<CreditRecord> records) {
    recyclerview.hideLoading();
    if(records != null){
      if(requestedPage == 1 && records.isEmpty()){
        recyclerview.showEmptyView("没有记录",getResources().getDrawable(R.mipmap.list_record_empty));
      }else{
        if(requestedPage == 1){
          adapter.setData(records);
        } else {
          adapter.addData(records);
        }
        adapter.notifyDataSetChanged();
      }
    } else if (requestedPage > 1) {
      page = requestedPage - 1;
    }
  }

  @Override
  public void showCreditInfo(CreditInfo info) {

  }

  @Override
  public void onLoadMore(RecyclerView recyclerView) {
    // page grows before the request. A failed load-more steps it back in showCreditRecords.
    page++;
    requestRecords();
  }

  @Override
  public void onRefresh(RecyclerView recyclerView) {
    page = 1;
    requestRecords();
  }
}
