package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.request.SessionRequest;

import javax.inject.Inject;

/**
 * Has no requests of its own. The view type is Object, and the constructor stores nothing.
 */
public class EmptyPresenter extends BasePresenter<Object,Void> implements Presenter {

    @Inject
    public EmptyPresenter(SessionRequest repository) {
    }
}
