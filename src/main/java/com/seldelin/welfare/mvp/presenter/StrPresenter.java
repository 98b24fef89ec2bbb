/*
 * Loads a Str text payload through AdvRequest.getStr and shows it on a ContentView. Failures leave
 * the view untouched.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Str;
import com.seldelin.welfare.mvp.request.AdvRequest;
import com.seldelin.welfare.mvp.view.ContentView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class StrPresenter extends BasePresenter<ContentView, Void> implements Presenter<ContentView> {

    /**
     * AdvPresenter also uses this same AdvRequest type, for its advert requests.
     */
    private final AdvRequest model;

    @Inject
    public StrPresenter(AdvRequest advRequest) {
        this.model = advRequest;
    }

    /**
     * 加载文本内容
     */
    public void loadStr() {
        // getStr takes no argument besides the callback, so repeated calls issue identical
        // requests.
        subscriptions.add(model.getStr(new ResponseCallback<Str>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Str str) {
                if (getView() == null) {
                    return;
                }
                getView().showString(str);
            }


            @Override
            public void onError(String msg) {
                // An error reply runs only the view check and then ends.
                if (getView() == null) {
                    return;
                }
            }
        }));
    }
}
