/*
 * Injects the two presenters that SettinigLoginPwdActivity declares as fields. Dagger creates the
 * injector through create with one provider per field and calls injectMembers once it has the
 * activity instance. The UserPresenter provider fills resetPwdPresenter and the
 * VerifyPhonePresenter provider fills verifyCodePresenter. The activity holds both presenters at
 * the same time.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.UserPresenter;
import com.seldelin.welfare.mvp.presenter.VerifyPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingLoginPwdActivityMembersInjector implements MembersInjector<SettinigLoginPwdActivity> {
    private final Provider<UserPresenter> presenterProvider;

    /**
     * Despite its name, this provider supplies a VerifyPhonePresenter, which ends up in
     * verifyCodePresenter and not in an interactor.
     */
    private final Provider<VerifyPhonePresenter> interactorProvider;

    public SettingLoginPwdActivityMembersInjector(Provider<UserPresenter> presenterProvider, Provider<VerifyPhonePresenter> interactorProvider) {
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<SettinigLoginPwdActivity> create(Provider<UserPresenter> presenterProvider, Provider<VerifyPhonePresenter> interactorProvider) {
        return new SettingLoginPwdActivityMembersInjector(presenterProvider, interactorProvider);
    }

    @Override
    public void injectMembers(SettinigLoginPwdActivity instance) {
        // A null activity is rejected before any provider is asked for a value, so a failed call
        // leaves both providers untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.resetPwdPresenter = presenterProvider.get();
        instance.verifyCodePresenter = interactorProvider.get();
    }
}
