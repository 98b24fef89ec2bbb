/*
 * Receives a VerifyPhone result, plus a no-argument signal once a code is verified.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.VerifyPhone;

public interface VerifyPhoneView extends BaseView {
    void showVerifyPhone(VerifyPhone verifyPhone);

    void showCodeVerified();
}
