/*
 * Abstract base for presenter-backed fragments. onCreate builds a per-fragment Dagger component,
 * runs initData and then asks the subclass for its presenter. onCreateView inflates the layout
 * once, binds views, attaches and starts the presenter and calls initView. onDestroy releases the
 * presenter and subscriptions, and progress calls are forwarded to the host, which the casts
 * require to be a BaseActivity.
 */
package com.seldelin.welfare.mvp.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.component.FragmentComponent;
import com.seldelin.welfare.component.FragmentComponentImpl;
import com.seldelin.welfare.module.FragmentModule;
import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.Logger;
import com.seldelin.welfare.util.ToastUtils;

public abstract class BaseMvpFragment<V extends BaseView, P extends Presenter<V>> extends Fragment implements BaseView {
    protected P presenter;
    /**
     * Subclasses add their Rx subscriptions here so onDestroy can cancel them together.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    protected Context context;

    protected FragmentComponent appComponent;

    /**
     * Passes uri to the host BaseActivity's openWebPage; when context is unset or the host is
     * another type, it only writes a debug log.
     */
    protected void showToast(String uri) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).openWebPage(uri);
        } else {
            Logger.logDebug("\u8bf7Activity\u7ee7\u627f\u81eaBaseActivity\uff0c\u5e76\u4fdd\u8bc1context\u4e0d\u4e3a\u7a7a");
        }
    }


    @Override
    public void showProgress(String content) {

        ((BaseActivity) context).showProgress(content);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be attached here, and the activity's Application must be App, or the
        // cast fails.
        appComponent = FragmentComponentImpl.builder()
                .appComponent(((App)getActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();

        // initData runs before createPresenter, so data setup cannot use presenter yet.
        initData();
        presenter = createPresenter();
    }

    public abstract P createPresenter();

    @LayoutRes
    public abstract int getLayoutId();
    public abstract void initData();
    public abstract void initView(View rootView);

    private View rootView;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        // rootView is kept across calls, so a recreated view returns the same instance and
        // inflate, bind, attach and initView happen once per fragment.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);

            rootView.setBackgroundColor(getResources().getColor(R.color.colorGray));
            rootView.setClickable(true);
            ButterKnife.bind(this, rootView);

            if (presenter != null) {
                presenter.attachView((V) this);
                presenter.onStart();
            }
            initView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //销毁时，释放presenter并取消订阅
        if (presenter != null) {
            presenter.onDestroy();
        }
        // This cancels every subscription added so far; in RxJava 1 the composite stays
        // unsubscribed and cancels anything added later.
        subscriptions.unsubscribe();
        if (subscriptions.hasSubscriptions()) subscriptions.clear();
    }


    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    public void hideProgress() {

        ((BaseActivity) context).hideProgress();


    }
}
