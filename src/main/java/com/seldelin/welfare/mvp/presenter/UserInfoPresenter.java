/*
 * Fetches a UserInfoBean through TradeModel.getUserInfo and shows it on a UserInfoView, or shows
 * the failure message in a long toast.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.request.TradeModel;
import com.seldelin.welfare.mvp.view.UserInfoView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import javax.inject.Inject;

public class UserInfoPresenter extends BasePresenter<UserInfoView, Void> implements Presenter<UserInfoView> {

    private final TradeModel model;

    @Inject
    public UserInfoPresenter(TradeModel tradeModel) {
        this.model = tradeModel;
    }


    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // No parameters are sent, so which user is loaded is decided inside getUserInfo.
        subscriptions.add(model.getUserInfo(new ResponseCallback<UserInfoBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                if (getView() == null) {
                    return;
                }
                getView().showUserInfo(bean);
            }

            @Override
            public void onError(String msg) {
                // The toast is shown only when getView() is non-null, so a failure after the view
                // is gone produces no message at all.
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(msg);
            }
        }));
    }
}
