/*
 * Sends credit submissions and credit record queries through the injected CreditRequest and routes
 * each reply to the attached CreditView. Each of the three public methods starts one request and
 * adds its returned handle to the inherited subscriptions collection. Results reach the view only
 * when getView() is non-null. The methods share no state apart from the model and the view.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.CreditCommitInfo;
import com.seldelin.welfare.mvp.bean.CreditInfo;
import com.seldelin.welfare.mvp.bean.CreditRecord;
import com.seldelin.welfare.mvp.request.CreditRequest;
import com.seldelin.welfare.mvp.view.CreditView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class CreditPresenter extends BasePresenter<CreditView, Void> implements Presenter<CreditView> {

    /**
     * Injected request layer; final, so one instance serves this presenter for its whole life.
     */
    private final CreditRequest model;

    @Inject
    public CreditPresenter(CreditRequest model) {
        this.model = model;
    }

    /**
     * Commits the info and, on success, shows the returned CreditInfo; on failure nothing reaches
     * the view.
     */
    public void submitCredit(CreditCommitInfo creditCommitInfo) {
        subscriptions.add(model.commitCreditInfo(creditCommitInfo, new ResponseCallback<CreditInfo>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(CreditInfo creditInfo) {
                // Guards against a reply that lands after the view has been detached.
                if (getView() == null) {
                    return;
                }
                getView().showCreditInfo(creditInfo);
            }

            @Override
            public void onError(String errorMsg) {
                if(getView() == null){
                    return;
                }
            }
        }));
    }

    /**
     * Takes the same input as submitCredit but calls commitCreditInfoCode. Its reply is plain
     * text, which goes to showCreditOrderCreated.
     */
    public void createCreditOrder(CreditCommitInfo creditCommitInfo) {
        subscriptions.add(model.commitCreditInfoCode(creditCommitInfo, new ResponseCallback<String>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                getView().showCreditOrderCreated(data);
            }

            @Override
            public void onError(String errorMsg) {
                if(getView() == null){
                    return;
                }
            }
        }));
    }

    /**
     * Requests one page of records; pageNumber and pageSize go to fetchCreditRecords unchanged, so
     * (2, 20) asks for page 2 with a page size of 20.
     */
    public void loadCreditRecords(int pageNumber,int pageSize) {
        subscriptions.add(model.fetchCreditRecords(pageNumber,pageSize, new ResponseCallback<List<CreditRecord>>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(List<CreditRecord> list) {
                if (getView() == null) {
                    return;
                }
                getView().showCreditRecords(list);
            }

            @Override
            public void onError(String errorMsg) {
                if(getView() == null){
                    return;
                }
                // On failure the view still gets showCreditRecords, but with null, so its
                // implementation must accept a null list as well as a real one.
                getView().showCreditRecords(null);
            }
        }));
    }
}
