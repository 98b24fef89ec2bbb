/*
 * Shows a merchant's staff list, filtered by the phone number in the search field, and routes add,
 * edit and delete actions. Two presenters feed it: ManagerPresenter2 answers loads through
 * showManager and deletes through showStaffDeleted, while UserInfoPresenter fills the stores list
 * through showUserInfo. Every path that changes the list ends in loadManagers, which reads the
 * search field again, so a reload after an add, edit or delete keeps whatever phone filter is
 * typed at that moment.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.MerchantInfoBean;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ManagerBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.presenter.ManagerPresenter2;
import com.seldelin.welfare.mvp.presenter.UserInfoPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.ManagerAdapter;
import com.seldelin.welfare.mvp.view.ManagerView;
import com.seldelin.welfare.mvp.view.UserInfoView;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.UserSession;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 人员管理: the staff list, searchable by phone. tv_right adds a staff member; a row tap edits
 * that one and its delete button removes it. The stores from user info go to
 * MerchantManagerAdd in the "list" extra; its result 101 reloads the list.
 */
public class MerchantManager extends BaseActivity implements ManagerView, UserInfoView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @Inject
    ManagerPresenter2 managerPresenter;
    @Inject
    UserInfoPresenter storePresenter;
    private ManagerAdapter adapter;
    /**
     * Rebuilt by showUserInfo and sent whole to the add/edit screen, so a screen opened before
     * user info arrives gets an empty list.
     */
    private ArrayList<MerchantInfoBean> stores = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_manager;
    }

    @Override
    @Nullable
    public Presenter createPresenter() {
        return managerPresenter;
    }

    @Override
    public void initInjector() {
        component.injectMerchantManager(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText("人员管理");
        StatusBarUtil.setLightMode(this, true);
        // storePresenter is attached by hand; only managerPresenter goes through createPresenter.
        storePresenter.attachView(this);
        // Starts with no rows; showManager replaces them once the first load answers.
        adapter = new ManagerAdapter(R.layout.adapter_merchant_manager, new ArrayList<>());
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        // A row tap edits that staff member; its delete button removes them.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                openManagerAdd(true, adapter.getData().get(position).getId()));
        // Child clicks fire only for view ids registered here, so without this line the delete
        // listener below would never run.
        adapter.addChildClickViewIds(R.id.tv_delete);
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                managerPresenter.deleteManager(adapter.getData().get(position).getId()));
        // Both requests go out together and may answer in either order, since the staff list does
        // not depend on the stores.
        storePresenter.loadUserInfo();
        loadManagers();
    }

    private void loadManagers() {
        // The field's text is sent as it stands; an empty field is sent as an empty string.
        managerPresenter.loadManager(etPhoneNum.getText().toString());
    }

    /**
     * Add passes isEdit false with a null id; edit passes true with the tapped row's id.
     */
    private void openManagerAdd(boolean isEdit, String id) {
        Intent intent = new Intent(this, MerchantManagerAdd.class);
        intent.putParcelableArrayListExtra("list", stores);
        intent.putExtra("merchantId", UserSession.getMerchantUser().getMerchantId());
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("id", id);
        // Request code 100 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MerchantManagerAdd answers 101 after an add or an edit.
        if (requestCode == 100 && resultCode == 101) {
            loadManagers();
        }
    }

    /**
     * Any view id other than these three is ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.tv_right:
                openManagerAdd(false, null);
                break;
            case R.id.tv_search:
                loadManagers();
                break;
        }
    }

    @Override
    public void showManager(ManagerBean managerBean) {
        // Replaces all rows rather than appending, so a filtered search never mixes with earlier
        // results.
        adapter.setList(managerBean.getList());
    }

    /**
     * A delete went through: the list is loaded again.
     */
    @Override
    public void showStaffDeleted() {
        loadManagers();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Cleared first so that a repeated user-info load does not duplicate stores; a null bean
        // or null store list leaves it empty.
        stores.clear();
        if (userInfoBean != null && userInfoBean.getStores() != null) {
            for (UserInfoBean.StoresBean bean : userInfoBean.getStores()) {
                // Only id and name are copied into each MerchantInfoBean.
                MerchantInfoBean store = new MerchantInfoBean();
                store.setId(bean.getId());
                store.setName(bean.getName());
                stores.add(store);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // storePresenter was attached in initViews outside createPresenter, so it is released here
        // before the base teardown.
        storePresenter.onDestroy();
        super.onDestroy();
    }
}
