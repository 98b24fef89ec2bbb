/*
 * Receives a Condition to show, plus separate no-argument signals for pay password reset, set,
 * changed and verified, and for password-free pay updated.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Condition;

public interface ConditionView extends BaseView {

    void showPayPasswordReset();

    void showCondition(Condition condition);

    void showPayPasswordSet();

    void showPayPasswordChanged();

    void showPayPasswordVerified();

    void showPasswordFreePayUpdated();
}
