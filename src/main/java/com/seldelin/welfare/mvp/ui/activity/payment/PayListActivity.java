/*
 * Lists the bound utility accounts of one payment type and leads to their bills, to adding and to
 * deleting. Each resume reloads through loadLifeCards. showLifeCards keeps the company list for
 * the add page and either fills the adapter or, on the first empty reply, opens
 * PayAddAccountActivity. Tapping a row queries that account, and showAccountDetail opens
 * PayBillDetailActivity. A long press asks for confirmation before deleting. getTitleByType also
 * supplies the add page's title.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.LifePayView;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.payment.LifeCardList;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;
import com.seldelin.welfare.mvp.bean.payment.LifePayCompany;
import com.seldelin.welfare.mvp.presenter.LifePayPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.PayAccountAdapter;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.widget.TitleBarView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * 生活缴费 - 类型列表界面
 */
public class    PayListActivity extends BaseActivity implements PayAccountAdapter.OnPayAccountListener, LifePayView {
    @Inject
    LifePayPresenter presenter;

    private TitleBarView titleBar;
    private RecyclerView recyclerView;
    private Button nextButton;
    private PayAccountAdapter adapter;

    /**
     * Read from the whereFrom extra rather than type. It drives the title, the adapter's display
     * and every presenter query.
     */
    private int type;
    /**
     * Company list from the latest loadLifeCards reply. It is null until that reply arrives and is
     * passed to the add page as is.
     */
    private List<LifePayCompany> companies;
    /**
     * Cleared only after an empty reply, so the add page opens by itself at most once per
     * instance. If the first reply has accounts, the flag stays true, and a later empty reply
     * still opens it.
     */
    private boolean firstLoad = true;
    /**
     * Row chosen on long press. showLifeAccountDeleted removes this row, so only one pending delete is
     * tracked at a time.
     */
    private int deletePosition;
    /**
     * Kept so onDestroy can dismiss a confirm dialog that is still showing.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_list;
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.injectPayListActivity(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        LifePayAccount account = adapter.getAccounts().get(position);
        // A non-empty status blocks the query. The status text itself becomes the toast, and no
        // request is sent.
        if(!(account.getStatus() == null || account.getStatus().equals(""))) {
            ToastUtils.showShort(account.getStatus());
            return;
        }
        queryAccount(account.getPayNum());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("whereFrom", 0);
        initView();
    }

    @Override
    public void showHeXinPayOrder(HeXinPayOrder payOrder) {

    }

    @Override
    public void showAccountDetail(LifePayAccount account) {
        hideProgress();
        // Unlike the add page, this page stays open, so going back returns to the list, which
        // reloads on resume.
        openBillDetail(account);
    }

    @Override
    public void showLifeAccountDeleted() {
        hideProgress();
        // 户号删除成功
        adapter.removeAccount(deletePosition);
    }

    @Override
    public void showLifePayAccount(LifePayAccount payAccount) {

    }

    @Override
    public void showLifeCards(LifeCardList lifeCardList) {
        // A null reply changes nothing, so the previous list and companies stay as they were.
        if (lifeCardList!= null) {
            companies = lifeCardList.getCompanylist();
            // An empty card list leaves the adapter untouched; only a list with at least one
            // account replaces its rows.
            if (lifeCardList.getCardlist() != null && !lifeCardList.getCardlist().isEmpty()) {
                showAccounts(lifeCardList.getCardlist());
            } else {
                if (firstLoad) {
                    openAddAccount(true);
                }
                firstLoad = false;
            }
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        TextView tipsView = findViewById(R.id.tv_tips);
        nextButton = findViewById(R.id.btn_next);
        recyclerView = findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        adapter = new PayAccountAdapter(this);
        adapter.setAccountType(type);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        titleBar.setOnRightTextClickListener(v -> onRightTextClick(v));
        titleBar.setTitleText(getTitleByType(this, type));
        nextButton.setOnClickListener(v -> onNextClick(v));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from adding, paying or deleting refreshes the list.
        queryAccounts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK under request code 1001 is expected to carry an updated account in
        // lifeModifyAccount, which the adapter applies through updateAccount.
        if(requestCode == 1001 && resultCode == RESULT_OK) {
            LifePayAccount account = (LifePayAccount) data.getSerializableExtra("lifeModifyAccount");
            adapter.updateAccount(account);
        }
    }

    private void onRightTextClick(View v) {
        openRecordList();
    }

    private void onNextClick(View v) {
        openAddAccount(true);
    }

    private void openAddAccount(boolean isEmpty) {
        Intent intent = new Intent(this, PayAddAccountActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("lifeCompanyList", (Serializable) companies);
        intent.putExtra("isEmpty", isEmpty);
        startActivity(intent);
    }

    private void openBillDetail(LifePayAccount account) {
        Intent intent = new Intent(this, PayBillDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("account", account);
        startActivity(intent);
    }

    private void openRecordList() {
        Intent intent = new Intent(this, PaymentRecordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("whereFrom", 1001);
        startActivity(intent);
    }


    private void showAccounts(List<LifePayAccount> allAccounts) {
        adapter.setAccounts(allAccounts);
    }

    private void queryAccounts() {
        presenter.loadLifeCards(type);
    }

    private void queryAccount(String payNum) {
        // The reply arrives in showAccountDetail, which hides this progress.
        showProgress("查询中...");
        presenter.loadPayAccount(type, payNum);
    }

    /**
     * 获取页面标题
     */
    public static String getTitleByType(Context context, int type) {
        // Maps type 1 to electricity, 2 to gas and 6 to water; any other type yields the empty
        // string.
        String titleSource = "";
        if(type == 1) {
            titleSource = "电费";
        }

        if(type == 2) {
            titleSource = "燃气费";
        }

        if(type == 6) {
            titleSource = "水费";
        }

        return titleSource;
    }

    /**
     * The row to remove is taken from deletePosition, not from the position argument.
     */
    private void confirmDelete(int accountId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgress("删除中...");
                // Deleting goes through deleteLifeAccount with the account id. The page expects
                // showLifeAccountDeleted as the reply.
                presenter.deleteLifeAccount(accountId);
            }
        });
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onItemLongClick(int position) {
        // Stored before the dialog opens because removal happens later, in showLifeAccountDeleted.
        deletePosition = position;
        LifePayAccount account = adapter.getAccounts().get(position);
        confirmDelete(account.getId(), position);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing confirm dialog from outliving its
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
