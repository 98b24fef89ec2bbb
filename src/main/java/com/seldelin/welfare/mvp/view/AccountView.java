package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;

/**
 * The merchant home: notices, user info and the hint arrive with their data; a capture succeeds or
 * fails with the error text; the admin password check ends in success or a completed request.
 */
public interface AccountView extends BaseView {
    void onCaptureFailed(String errorMsg);

    void onHintSuccess(String name);

    void onVerifyPasswordFailed();

    void onCaptureSuccess();

    void onVerifyPasswordSuccess();

    void onLoadByUserSuccess(LoadByUserBean loadByUserBean);

    void onUserInfoSuccess(UserInfoBean userInfoBean);
}
