/*
 * Shows one message. The title comes straight from the launching Intent's "title" extra. The body
 * is requested from the injected presenter using the "id" extra and arrives later through
 * showReadOne. initInjector has to fill the presenter field before initViews calls loadReadOne,
 * and createPresenter hands that same instance to the base class.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ReadOneBean;
import com.seldelin.welfare.mvp.presenter.ReadOnePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.ReadOneView;
import com.seldelin.welfare.util.StatusBarUtil;

import javax.inject.Inject;

public class MerchantMsgReadActivity extends BaseActivity implements ReadOneView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Inject
    ReadOnePresenter presenter;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void showReadOne(ReadOneBean bean) {
        // Called back by the presenter after loadReadOne. Only the content view changes here,
        // because the title was already set from the Intent.
        tvContent.setText(bean.getContent());
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_read;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this,true);

        // getStringExtra returns null when the extra is absent, and that null is passed to
        // loadReadOne unchanged.
        String id = getIntent().getStringExtra("id");

        String title = getIntent().getStringExtra("title");

        tvTitle.setText(title);

        presenter.loadReadOne(id);

    }

    @OnClick(R.id.title_left_btn)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.title_left_btn){
            // Closing the screen is the only action, and it returns to whatever started it.
            finish();
        }

    }
}
