/*
 * Edits or creates one staff account for a merchant: a name, an 11-character phone, one of four
 * role codes and, for the two store-bound roles, the stores it belongs to. initViews fills a
 * two-column grid from the "list" extra. In edit mode it also asks the presenter for the existing
 * record, which comes back through showManagerDetail to preset the fields, role and checked
 * stores. Role taps and grid taps both change roleType and the checked flags on the items in
 * merchants. The confirm tap reads these back into a parameter map for addManager or
 * updateManager, and either success callback sets result 101 and closes the screen.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.MerchantInfoBean;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ManagerDetailBean;
import com.seldelin.welfare.mvp.presenter.ManagerPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.MerchantInfoAdapter;
import com.seldelin.welfare.mvp.view.ManagerDetailView;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 添加或编辑 商户管理添加 员工
 */

public class MerchantManagerAdd extends BaseActivity implements ManagerDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.img_merchant)
    ImageView imgMerchant;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.img_financial)
    ImageView imgFinancial;
    @BindView(R.id.img_operator)
    ImageView imgOperator;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    private MerchantInfoAdapter adapter;
    /**
     * Replaced by the "list" intent extra in initViews and may then be null. The adapter shows
     * this same list, so each item's checked flag is both what the grid displays and the store
     * selection read on submit.
     */
    private List<MerchantInfoBean> merchants = new ArrayList<>();
    /**
     * Chooses between updateManager and addManager when the form is submitted.
     */
    private boolean isEdit;
    /**
     * Set only by showManagerDetail; until it arrives, an edit submit sends nothing.
     */
    private ManagerDetailBean detail;
    /**
     * Sent as the "merchant" value for every role except 80. When no store list was passed, it
     * also becomes the only store id.
     */
    private String merchantId;
    // 角色：10 管理员，20 财务员，40 主管，80 收银员
    private int roleType = 0;
    /**
     * Rebuilt from the checked items on each submit, and only for roles 40 and 80.
     */
    private List<String> storeIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_manager_add;
    }

    @Inject
    ManagerPresenter presenter;

    @Override
    @Nullable
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this, true);
        // The extra may be absent, leaving merchants null, which the later null checks allow for.
        merchants = this.getIntent().getParcelableArrayListExtra("list");
        merchantId = this.getIntent().getStringExtra("merchantId");
        adapter = new MerchantInfoAdapter(R.layout.adapter_add_merchant, merchants);
        recyView.setLayoutManager(new GridLayoutManager(this, 2));
        recyView.setAdapter(adapter);
        isEdit = this.getIntent().getBooleanExtra("isEdit", false);
        // The title changes at once, but the fields stay empty until the presenter answers through
        // showManagerDetail.
        if (isEdit) {
            String id = this.getIntent().getStringExtra("id");
            presenter.loadManagerDetail(id);
            tvTitle.setText("编辑人员");
        } else {
            tvTitle.setText("添加人员");
        }
        adapter.addChildClickViewIds(R.id.ll_root);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_root:
                    // Store taps are ignored until role 40 or 80 is chosen, the only roles that
                    // show the store area. Under role 80 at most one store stays checked, because
                    // checking a new one first clears all of them. For example, tapping store B
                    // while A is checked leaves only B. Role 40 may check many. Tapping a checked
                    // store unchecks it in either role.
                    if (roleType == 40 || roleType == 80) {
                        MerchantInfoBean item = merchants.get(position);
                        if (!item.isChecked()) {// 选择
                            if(roleType==80){
                                deselectAllStores();
                            }
                            item.setChecked(true);
                        } else {
                            item.setChecked(false);
                        }
                        // A full refresh is used because deselectAllStores may have changed other
                        // rows as well as the tapped one.
                        adapter.notifyDataSetChanged();
                    }
                    break;

            }
        });
    }

    @Override
    public void showManagerDetail(ManagerDetailBean bean) {
        detail = bean;
        etName.setText(bean.getName());
        etPhone.setText(bean.getPhone());
        // Maps the type text to a role code. Any other text keeps the current roleType, which is 0
        // on first load; selectRole(0) then only clears the four icons.
        if (bean.getTypeDesc().equals("MerchantManager")) {
            roleType = 10;
        } else if (bean.getTypeDesc().equals("FinancialManager")) {
            roleType = 20;
        } else if (bean.getTypeDesc().equals("StoreManager")) {
            roleType = 40;
        } else if (bean.getTypeDesc().equals("Operator")) {
            roleType = 80;
        }
        selectRole(roleType);
        if (merchants == null) {
            return;
        }
        // Checks each local store whose id appears in the detail's store list. A detail store with
        // no matching id in merchants is not shown.
        for (MerchantInfoBean info : merchants) {
            // When the detail lists no stores, the method returns here before adapter.notifyDataSetChanged(), and no
            // store is checked.
            if (bean.getStores() != null && bean.getStores().size() > 0) {
                for (ManagerDetailBean.StoresBean store : bean.getStores()) {
                    if (store.getId().equals(info.getId())) {
                        info.setChecked(true);
                    }
                }
            } else {
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStaffUpdated() {
        Toast.makeText(this, "编辑人员成功", Toast.LENGTH_SHORT).show();
        // Both success paths set result code 101 before closing, so the caller can tell a saved
        // change from a back press, which sets no result.
        setResult(101);
        finish();
    }

    @Override
    public void showStaffAdded() {
        Toast.makeText(this, "添加人员成功", Toast.LENGTH_SHORT).show();
        setResult(101);
        finish();
    }

    // 取消选择所有门店
    private void deselectAllStores() {
        if (merchants == null) {
            return;
        }
        for (MerchantInfoBean store : merchants) {
            store.setChecked(false);
        }
    }

    /**
     * Resets all four icons before highlighting one, so exactly one shows selected for 10, 20, 40
     * or 80 and none for any other code. The store area is hidden for 10 and 20 and shown for 40
     * and 80; any other code leaves its visibility unchanged.
     */
    private void selectRole(int role) {
        imgMerchant.setImageResource(R.mipmap.icon_add_unselete);
        imgFinancial.setImageResource(R.mipmap.icon_add_unselete);
        imgStore.setImageResource(R.mipmap.icon_add_unselete);
        imgOperator.setImageResource(R.mipmap.icon_add_unselete);
        switch (role) {
            case 10:
                imgMerchant.setImageResource(R.mipmap.icon_add_selete);
                llStore.setVisibility(View.GONE);
                break;
            case 20:
                imgFinancial.setImageResource(R.mipmap.icon_add_selete);
                llStore.setVisibility(View.GONE);
                break;
            case 40:
                imgStore.setImageResource(R.mipmap.icon_add_selete);
                llStore.setVisibility(View.VISIBLE);
                break;
            case 80:
                imgOperator.setImageResource(R.mipmap.icon_add_selete);
                llStore.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.title_left_btn, R.id.img_merchant, R.id.img_store, R.id.img_financial,
            R.id.img_operator, R.id.ll_right, R.id.tv_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.img_merchant:
                // Re-tapping the current role returns early, so the store selection survives.
                // Switching to 10 or 20 leaves the checked flags alone, but they are not read at
                // submit for those roles.
                if (roleType == 10) return;
                roleType = 10;
                selectRole(roleType);
                break;
            case R.id.img_store:
                if (roleType == 40) return;
                roleType = 40;
                // Switching to 40 or 80 clears every checked store, so a multi-store choice made
                // under 40 cannot carry into the single-store role 80, or the reverse.
                deselectAllStores();
                adapter.notifyDataSetChanged();
                selectRole(roleType);
                break;
            case R.id.img_financial:
                if (roleType == 20) return;
                roleType = 20;
                selectRole(roleType);
                break;
            case R.id.img_operator:
                if (roleType == 80) return;
                roleType = 80;
                deselectAllStores();
                adapter.notifyDataSetChanged();
                selectRole(roleType);
                break;
            case R.id.ll_right:
                // The checks run in order and stop at the first failure, each with its own toast:
                // empty name, empty phone, phone length other than 11, then no role chosen. Only
                // the length of the phone is checked here.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(this, "请输入员工姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入员工手机号", Toast.LENGTH_SHORT).show();
                } else if (etPhone.getText().toString().length() != 11) {
                    Toast.makeText(this, "请输入11位的员工手机号", Toast.LENGTH_SHORT).show();
                } else if (roleType == 0) {
                    Toast.makeText(this, "请选择员工角色", Toast.LENGTH_SHORT).show();
                } else {
                    if (roleType == 40 || roleType == 80) {
                        storeIds.clear();
                        // With a non-empty store list, at least one checked store is required;
                        // otherwise a toast is shown and nothing is sent. With no list, merchantId
                        // becomes the only store id.
                        if (merchants != null && merchants.size() > 0) {
                            for (MerchantInfoBean bean : merchants) {
                                if (bean.isChecked()) {
                                    storeIds.add(bean.getId());
                                }
                            }
                            if (storeIds.size() <= 0) {
                                Toast.makeText(this, "请选择归属门店", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }else {
                            storeIds.add(merchantId);
                        }
                    }
                    Map<String, Object> param = new HashMap<>();
                    // storeIds cannot be empty here, because the block above either collected a
                    // checked store, returned, or added merchantId. For example, a cashier with
                    // store S checked sends merchant=S, while a supervisor sends
                    // merchant=merchantId plus its store list.
                    if (roleType == 80) {// 收银员
                        param.put("merchant", storeIds.get(0));// 收银员只支持选一家门店
                    } else {
                        param.put("merchant", merchantId);
                    }
                    param.put("Phone", etPhone.getText().toString());
                    param.put("Name", etName.getText().toString());
                    param.put("Type", roleType);
                    // Only role 40 sends the collected ids, under "Merchants".
                    if (roleType == 40) {
                        if (storeIds.size() > 0) {
                            param.put("Merchants",storeIds);
                        }else {
                            param.put("Merchants", storeIds);
                        }
                    }
                    // The record id comes from the loaded detail, not from the intent, so nothing
                    // is sent before showManagerDetail has run.
                    if (isEdit) {
                        if (detail != null) {
                            param.put("id", detail.getId());
                            presenter.updateManager(param);
                        }
                    } else {
                        presenter.addManager(param);
                    }
                }
                break;
            case R.id.tv_note:
                // Opens the role-permissions screen.
                UiUtils.startActivity(this, MerchantManagerNote.class);
                break;
        }
    }
}
