/*
 * Loads the advertisement list through an injected AdvRequest and hands it to an AdvListView.
 * loadAdvs registers a ResponseCallback with getAdvList and adds the returned handle to the
 * subscriptions inherited from BasePresenter. On success the list reaches showAdvList, but only
 * while a view is still attached.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.request.AdvRequest;
import com.seldelin.welfare.mvp.view.AdvListView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

// presenter 和数据仓库相关联起来
public class AdvPresenter2 extends BasePresenter<AdvListView, Void> implements Presenter<AdvListView> {

    /**
     * Set once by the constructor; every request this presenter makes goes through it.
     */
    private final AdvRequest advRepository;

    //构造方法注入，注入dagger管理的对象
    @Inject
    public AdvPresenter2(AdvRequest repository) {
        advRepository = repository;
    }

    //一切操作基于view进行
    public void loadAdvs() {
        subscriptions.add(advRepository.getAdvList(new ResponseCallback<List<Adv>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<Adv> data) {
                // The callback can arrive after the view has detached, so a null view means the
                // result is dropped instead of causing a NullPointerException.
                if (getView() == null) {
                    return;
                }
                getView().showAdvList(data);
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }
}
