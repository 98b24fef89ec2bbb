/*
 * Lists today's merchant bills, filtered by a searched phone number, so that a bill can be opened
 * for undo. loadBills asks the presenter for page pageNum; showMerchantBill appends to or replaces
 * billList, which the BillAdapter displays. Tapping a row's expander fetches the bill's detail and
 * toggles a refund panel filled from its first reversal record. Tapping the row itself opens
 * MerchantInfoActivity in a mode chosen by the bill's status. Search, the 100/101 activity result
 * and load-more each set pageNum before reloading, and an RxBus NoNet event replaces the list with
 * an error view.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.MerchantBillBean;
import com.seldelin.welfare.mvp.bean.MerchantBillDetailBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.bean.event.NoNet;
import com.seldelin.welfare.mvp.presenter.MerchantBillPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.BillAdapter;
import com.seldelin.welfare.mvp.view.MerchantBillView;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.PageUtil;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MerchantUndoListActivity extends BaseActivity implements MerchantBillView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_view)
    CustomRecyclerView recyView;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    /**
     * Holds the phone text captured when search is tapped. It is not read live from the edit box,
     * so typing without tapping search leaves later pages on the old filter.
     */
    private String searchPhone = "";
    private BillAdapter adapter;
    private int pageSize = 20;
    /**
     * Page index that starts at 1. It goes back to 1 on search and on the 100/101 result, and goes
     * up by one on each load-more.
     */
    private int pageNum = 1;
    /**
     * This list is shared with BillAdapter and changed in place before notifyDataSetChanged, so
     * the adapter must keep this same instance.
     */
    private List<MerchantBillBean.ListBean> billList = new ArrayList<>();
    @Inject
    MerchantBillPresenter presenter;


    /**
     * Taken from the "pw" extra and passed on only when a successful bill is opened.
     */
    private String password;


    private void loadBills() {
        // Today's date is both the start and the end of the range, so only today's bills are
        // requested. The 2 and the two trailing empty strings are fixed arguments passed as they
        // are.
        presenter.loadMerchantBills(pageSize, pageNum,
                DateUtils.getTodayDate(), DateUtils.getTodayDate(), 2, searchPhone, "", "");
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_undo;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this,true);

        tvTitle.setText("消费记录");
        recyView.setSwipeEable(false);

        password = getIntent().getStringExtra("pw");

        loadBills();

        adapter = new BillAdapter(R.layout.adapter_merchant_bill, billList);
        recyView.setAdapter(adapter);
        // Only the views registered here reach onItemChildClick: the expander icon and the whole
        // row.
        adapter.addChildClickViewIds(
                R.id.img_open, R.id.ll_bill
        );

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_open:
                        // position travels with the request so that showMerchantBillDetail can
                        // find this row's views when the detail arrives.
                        presenter.loadBillDetail(billList.get(position).getPlatformSerial(), position);
                        break;
                    case R.id.ll_bill:
                        MerchantBillBean.ListBean bean = billList.get(position);
                        // A "Success" bill opens mode 1 and carries the password, a "Revoked" bill
                        // opens mode 2 with null, and any other status does nothing.
                        if (bean.getStatus().equals("Success")) {
                            MerchantInfoActivity.start(MerchantUndoListActivity.this, 1, bean.getPlatformSerial(),password);
                        } else if (bean.getStatus().equals("Revoked")) {
                            MerchantInfoActivity.start(MerchantUndoListActivity.this, 2, bean.getPlatformSerial(), null);
                        }
                    default:
                        break;
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("loadMore", "more???");
                // Moves to the next page. showMerchantBill treats this result as an append because
                // the load-more module still reports that it is loading.
                pageNum++;
                loadBills();
            }
        });

        recyView.setSwipeEable(false);

    }

    @OnClick({R.id.title_left_btn, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.tv_search:
                searchPhone = etPhoneNum.getText().toString();
                pageNum = 1;
                loadBills();
                break;
            default:
                break;
        }
    }


    @Override
    public void showMerchantUserInfo(UserInfoBean bean) {

    }

    @Override
    public void showMerchantBill(MerchantBillBean bean) {
        // While a load-more is in progress, the new page is appended and the empty-state views are
        // left alone. Otherwise the list is replaced, and an empty result hides the recycler and
        // shows imgNoData.
        if (adapter.getLoadMoreModule().isLoading()) {
            if (bean.getList().size() > 0) {
                billList.addAll(bean.getList());
            }
            adapter.notifyDataSetChanged();
        } else {
            billList.clear();
            if (bean.getList().size() > 0) {
                billList.addAll(bean.getList());
                recyView.setVisibility(View.VISIBLE);
                imgNoData.setVisibility(View.GONE);
            } else {
                recyView.setVisibility(View.GONE);
                imgNoData.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        // PageUtil decides from pageNum and the total count whether this was the last page.
        // loadMoreEnd stops further onLoadMore calls, and loadMoreComplete lets the next scroll to
        // the bottom start one.
        if (PageUtil.isLastPage(pageNum, bean.getTotalCount())) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    @Override
    public void showMerchantBillDetail(MerchantBillDetailBean bean, int position) {

        // Only the first reversal record of the bill is shown in the panel.
        MerchantBillDetailBean.ReversedBean reversedBean = bean.getReversed().get(0);

        if (reversedBean != null) {
            ImageView iv = (ImageView) adapter.getViewByPosition(position, R.id.img_open);
            LinearLayout llRefund = (LinearLayout) adapter.getViewByPosition(position, R.id.ll_refund);

            // Works as a toggle. A second tap on the expander hides the panel and restores the
            // closed icon, although the detail is fetched again before that happens.
            if (llRefund.getVisibility() == View.VISIBLE) {
                llRefund.setVisibility(View.GONE);
                iv.setImageResource(R.mipmap.icon_refund_unopen);
            } else {
                llRefund.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.icon_refund_open);
                TextView tvAcc = (TextView) adapter.getViewByPosition(position, R.id.tv_refund_account);
                TextView tvPc = (TextView) adapter.getViewByPosition(position, R.id.tv_refund_pc);
                TextView tvTime = (TextView) adapter.getViewByPosition(position, R.id.tv_refund_time);
                TextView tvMoney = (TextView) adapter.getViewByPosition(position, R.id.tv_refund_money);

                tvAcc.setText("账户号:" + reversedBean.getUserCode());
                tvPc.setText("流水号:" + reversedBean.getPlatformSerial());
                tvTime.setText(reversedBean.getFinishTime());
                // The amount goes through MoneyUtil.divide with 100.00 and is shown as the raw
                // double, without a fixed number of decimals.
                tvMoney.setText(MoneyUtil.divide(reversedBean.getAmount(), 100.00) + "");

                // The listener is set again each time the panel opens. It opens
                // MerchantInfoActivity in mode 0 for the reversal's own serial, with no password.
                llRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MerchantInfoActivity.start(MerchantUndoListActivity.this, 0, reversedBean.getPlatformSerial(), null);
                    }
                });
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair reloads the list from page 1; every other result is
        // ignored.
        if (requestCode == 100 && resultCode == 101) {
            pageNum = 1;
            loadBills();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The bus subscription exists for the whole lifetime of the activity, so it is released
        // here to stop NoNet events from reaching a destroyed screen.
        netSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * The field initialiser subscribes as soon as the activity object is constructed, before views
     * are bound. Events are observed on the Android main thread, so showNoNetwork can touch views.
     */
    private rx.Subscription netSubscription = RxBus.getInstance().toObservable(NoNet.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(any -> {
        showNoNetwork(any);
    });

    private void showNoNetwork(NoNet net) {
        // Stops the loading indicator, then shows the network error text and image inside the
        // recycler.
        recyView.hideLoading();
        recyView.showErrorView("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));
    }


}
