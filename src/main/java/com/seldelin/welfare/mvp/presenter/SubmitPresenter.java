package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.request.PayReverseModel;
import com.seldelin.welfare.mvp.view.SmsView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

// presenter 和数据仓库相关联起来
public class SubmitPresenter extends BasePresenter<SmsView, Void> implements Presenter<SmsView> {

    private final PayReverseModel submitRepository;

    //构造方法注入，注入dagger管理的对象
    @Inject
    public SubmitPresenter(PayReverseModel repository) {
        submitRepository = repository;
    }

    //一切操作基于view进行
    public void reversePayment(String serial, String originalSerial, String qrCode, String password, String remark) {
        // The five strings go to reversePayment in this order; on success only showPaymentReversed is
        // called.
        subscriptions.add(submitRepository.reversePayment(serial, originalSerial, qrCode, password, remark, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().showPaymentReversed();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // The error message is handed to showReverseFailed rather than shown as a toast.
                getView().showReverseFailed(msg);
            }
        }));
    }
}
