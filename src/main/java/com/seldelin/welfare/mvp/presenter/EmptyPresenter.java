package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.request.SessionRequest;

import javax.inject.Inject;

/**
 * Has no requests of its own. The view type is BaseView, and the constructor stores nothing.
 */
public class EmptyPresenter extends BasePresenter<BaseView,Void> implements Presenter<BaseView> {

    @Inject
    public EmptyPresenter(SessionRequest repository) {
    }
}
