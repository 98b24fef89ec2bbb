/*
 * Injects ValidatePayPwdActivity's two presenter fields from the providers passed to create.
 * injectMembers asks each provider once per call and assigns the results directly to the
 * activity's fields.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidatePayPwdActivityMembersInjector implements MembersInjector<ValidatePayPwdActivity> {
    private final Provider<ConditionPresenter> presenterProvider;

    /**
     * Despite the field name, this provider supplies an EmptyPresenter, which becomes the
     * activity's securityPresenter.
     */
    private final Provider<EmptyPresenter> interactorProvider;

    public ValidatePayPwdActivityMembersInjector(Provider<ConditionPresenter> presenterProvider, Provider<EmptyPresenter> interactorProvider) {
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<ValidatePayPwdActivity> create(Provider<ConditionPresenter> presenterProvider, Provider<EmptyPresenter> interactorProvider) {
        return new ValidatePayPwdActivityMembersInjector(presenterProvider, interactorProvider);
    }

    @Override
    public void injectMembers(ValidatePayPwdActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The ConditionPresenter goes to payPwdPresenter, and the EmptyPresenter from the next
        // line goes to securityPresenter.
        instance.payPwdPresenter = presenterProvider.get();
        instance.securityPresenter = interactorProvider.get();
    }
}
