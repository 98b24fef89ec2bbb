/*
 * Adds, loads and updates staff records through an injected UserRequest and reports the results to
 * a ManagerDetailView. Each public method starts one request with its own ResponseCallback and
 * adds the returned handle to the subscriptions kept by BasePresenter, so the three calls share no
 * state and can run in any order. A success calls a view method specific to the request, and every
 * failure is shown as a long toast of the message, but only while a view is attached.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ManagerDetailBean;
import com.seldelin.welfare.mvp.view.ManagerDetailView;
import com.seldelin.welfare.mvp.view.UserRequest;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import java.util.Map;

import javax.inject.Inject;

// presenter 和数据仓库相关联起来
public class ManagerPresenter extends BasePresenter<ManagerDetailView, Void> implements Presenter<ManagerDetailView> {

    /**
     * The single data source for all three operations, fixed at construction.
     */
    private final UserRequest managerRepository;

    //构造方法注入，注入dagger管理的对象
    @Inject
    public ManagerPresenter(UserRequest repository) {
        managerRepository = repository;
    }

    //一切操作基于view进行
    public void addManager(Map<String, Object> map) {

        // The map is forwarded as-is to addUser, so its keys must already be in the form that
        // request expects. The success payload is not read; only showStaffAdded is called.
        subscriptions.add(managerRepository.addUser(map, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().showStaffAdded();
            }

            @Override
            public void onError(String msg) {
                // The toast is skipped when no view is attached, even though ToastUtils itself is
                // not given the view.
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(msg);

            }
        }));
    }

    public void loadManagerDetail(String buildingId) {
        // buildingId is the only input and goes straight to getUserDetail. The resulting
        // ManagerDetailBean is passed to showManagerDetail unchanged.
        subscriptions.add(managerRepository.getUserDetail(buildingId, new ResponseCallback<ManagerDetailBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ManagerDetailBean data) {
                if (getView() == null) {
                    return;
                }
                getView().showManagerDetail(data);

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

    public void updateManager(Map<String, Object> map) {

        // Same flow as addManager, but through updateUser, ending in showStaffUpdated; the Object
        // result is ignored.
        subscriptions.add(managerRepository.updateUser(map, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }

                getView().showStaffUpdated();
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
