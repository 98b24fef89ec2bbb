/*
 * Fetches a page of bills through an injected BillListRequest and shows it on a BillExportView.
 * loadBills hands one ResponseCallback to getBills and keeps the returned handle in the shared
 * subscriptions from BasePresenter. A successful result reaches the view through showBillPage,
 * while an error leads to no view call at all.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.mvp.request.BillListRequest;
import com.seldelin.welfare.mvp.view.BillExportView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

// presenter 和数据仓库相关联起来
public class BillPresenter2 extends BasePresenter<BillExportView, Void> implements Presenter<BillExportView> {

    /**
     * Assigned only in the constructor and used by loadBills for every request.
     */
    private final BillListRequest billRepository;

    //构造方法注入，注入dagger管理的对象
    @Inject
    public BillPresenter2(BillListRequest repository) {
        billRepository = repository;
    }

    //一切操作基于view进行
    public void loadBills(int i, int size, int status) {

        // i, size and status go to getBills unchanged; a single Bill comes back and goes to
        // showBillPage.
        subscriptions.add(billRepository.getBills(i, size, status, new ResponseCallback<Bill>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Bill data) {
                // The response may land after the view detached, so the bill is discarded rather
                // than passed to a missing view.
                if (getView() == null) {
                    return;
                }
                getView().showBillPage(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
            }
        }));
    }
}
