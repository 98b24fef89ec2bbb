/*
 * Loads merchant trade data through an injected TradeModel and pushes it to a MerchantBillView:
 * the detail of one trade, a filtered page of trades, and the merchant user's profile. Each method
 * issues one request with its own ResponseCallback and keeps the returned handle in the
 * subscriptions from BasePresenter. Successful results go to a dedicated view method and failures
 * become long toasts. Both outcomes are dropped once the view has been detached.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.MerchantBillBean;
import com.seldelin.welfare.mvp.bean.MerchantBillDetailBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.request.TradeModel;
import com.seldelin.welfare.mvp.view.MerchantBillView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import javax.inject.Inject;

// presenter 和数据仓库相关联起来
public class MerchantBillPresenter extends BasePresenter<MerchantBillView, Void> implements Presenter<MerchantBillView> {

    /**
     * Fixed at construction and shared by all three load methods.
     */
    private final TradeModel merchantRepository;

    //构造方法注入，注入dagger管理的对象
    @Inject
    public MerchantBillPresenter(TradeModel repository) {
        merchantRepository = repository;
    }

    //一切操作基于view进行
    public void loadBillDetail(String orderNo, int adcode) {
        // Only orderNo is sent to getTradeDetail. adcode is captured by the callback and handed
        // back with the result, so showMerchantBillDetail receives exactly the adcode the caller
        // passed, whatever the server returns.
        subscriptions.add(merchantRepository.getTradeDetail(orderNo, new ResponseCallback<MerchantBillDetailBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(MerchantBillDetailBean data) {
                if (getView() == null) {
                    return;
                }
                getView().showMerchantBillDetail(data, adcode);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Errors are shown to the user directly as a toast instead of being passed to the
                // view.
                ToastUtils.showLong(msg);
            }
        }));
    }

    public void loadMerchantBills(int i, int size, String startTime, String endTime, int type, String phone, String shopId, String merchantId) {
        // All eight filter and paging arguments reach getTradeList in the same order, with no
        // check or default applied here. Empty time strings or ids therefore go into the request
        // unchanged.
        subscriptions.add(merchantRepository.getTradeList(i, size, startTime, endTime, type, phone, shopId, merchantId, new ResponseCallback<MerchantBillBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(MerchantBillBean data) {
                if (getView() == null) {
                    return;
                }
                getView().showMerchantBill(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(msg);
            }
        }));

    }

    /*获取商户用户信息*/
    public void loadUserInfo() {

        // The profile is requested without arguments, and the returned UserInfoBean is passed to
        // showMerchantUserInfo as received.
        subscriptions.add(merchantRepository.getUserInfo(new ResponseCallback<UserInfoBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(UserInfoBean data) {
                if (getView() == null) {
                    return;
                }
                getView().showMerchantUserInfo(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(msg);

            }
        }));
    }
}
