/*
 * Checks for an app update through an injected VersionRequests and tells a VersionView the result.
 * checkVersion registers one ResponseCallback, whose handle joins the subscriptions from
 * BasePresenter. A returned Version goes to showVersion, provided a view is still attached.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Version;
import com.seldelin.welfare.mvp.request.VersionRequests;
import com.seldelin.welfare.mvp.view.VersionView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

// presenter 和数据仓库相关联起来
public class VersionPresenter extends BasePresenter<VersionView, Void> implements Presenter<VersionView> {

    /**
     * Set once by the constructor and used only by checkVersion.
     */
    private final VersionRequests versionRepository;

    //构造方法注入，注入dagger管理的对象
    @Inject
    public VersionPresenter(VersionRequests repository) {
        versionRepository = repository;
    }

    //一切操作基于view进行
    public void checkVersion() {
        subscriptions.add(versionRepository.checkVersion(new ResponseCallback<Version>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Version data) {
                // The check can finish after the view detached, in which case the result is simply
                // dropped.
                if (getView() == null) {
                    return;
                }
                getView().showVersion(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Every failure goes to showNoVersion and the message is discarded, so the view
                // gets the same signal for any error.
                getView().showNoVersion();
            }
        }));


    }
}
