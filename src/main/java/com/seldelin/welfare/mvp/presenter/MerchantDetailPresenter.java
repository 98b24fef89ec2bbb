/*
 * Loads one page of merchant details for a MerchantDetailView through MerchantDetailRequest. It
 * forwards the MerchantDetail to showMerchantDetail when getView() is non-null.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.MerchantDetailView;
import com.seldelin.welfare.mvp.bean.MerchantDetail;
import com.seldelin.welfare.mvp.request.MerchantDetailRequest;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class MerchantDetailPresenter extends BasePresenter<MerchantDetailView, Void> implements Presenter<MerchantDetailView> {

    private final MerchantDetailRequest repository;

    @Inject
    public MerchantDetailPresenter(MerchantDetailRequest merchantDetailModel){
        this.repository = merchantDetailModel;
    }

    /**
     * merchantId, integral and page are forwarded unchanged, so paging is driven entirely by the
     * caller. Each page needs its own call, and every page arrives through the same
     * showMerchantDetail method.
     */
    public void loadMerchantDetail(String merchantId,int integral, int page) {
        subscriptions.add(
                repository.getMerchantDetails(merchantId, integral, page, new ResponseCallback<MerchantDetail>() {
                    @Override
                    public void beforeRequest() {

                    }

                    // A failure sends nothing to the view.
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {

                        }

                    }

                    @Override
                    public void onSuccess(MerchantDetail bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMerchantDetail(bean);
                    }
                })
        );
    }

}
