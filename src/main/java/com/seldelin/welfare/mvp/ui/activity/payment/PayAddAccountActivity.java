/*
 * Lets the user bind a new utility account number for one payment type. The type and the company
 * list arrive as intent extras. The chosen company is tracked by selectedIndex, which starts at
 * the first entry, can be changed through PaySelectCompanyActivity, and is redrawn on each resume.
 * Committing a non-blank number asks LifePayPresenter to look the account up, and its reply
 * through showLifePayAccount opens PayBillDetailActivity and closes this page.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.LifePayView;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.payment.LifeCardList;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;
import com.seldelin.welfare.mvp.bean.payment.LifePayCompany;
import com.seldelin.welfare.mvp.presenter.LifePayPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.widget.TitleBarView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加户号界面
 */
public class PayAddAccountActivity extends BaseActivity implements View.OnClickListener, LifePayView {

    /**
     * Filled by initInjector; createPresenter hands out this same instance, so it stays null until
     * injection has run.
     */
    @Inject
    LifePayPresenter presenter;

    private TitleBarView titleBar;
    private View companyLayout;
    private TextView companyNameView;
    private EditText numberInput;
    private Button commitButton;

    /**
     * Companies for this payment type as given by the caller. When it is null or empty,
     * refreshCompanyName leaves the name untouched. bindAccount and onActivityResult read
     * companies.get(selectedIndex), so they rely on the list having that entry.
     */
    private List<LifePayCompany> companies;
    /**
     * Payment type code, passed unchanged to the presenter, the title lookup and the bill detail
     * page.
     */
    private int type;
    /**
     * Index into companies; 0 picks the first company until the selection page returns another
     * one.
     */
    private int selectedIndex = 0;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.injectPayAddAccountActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        boolean isEmpty = getIntent().getBooleanExtra("isEmpty", false);
        type = getIntent().getIntExtra("type", 0);
        // Raw cast of the extra, which the caller stores as a Serializable list under this key.
        companies = (List) getIntent().getSerializableExtra("lifeCompanyList");
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_add_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        companyLayout = findViewById(R.id.layout_company_name);
        companyNameView = findViewById(R.id.tv_paynum_name);
        numberInput = findViewById(R.id.et_paynum_num);
        commitButton = findViewById(R.id.btn_paynum_commit);

        // The title comes from the shared type mapping, so types other than 1, 2 and 6 get an
        // empty title.
        titleBar.setTitleText(PayListActivity.getTitleByType(this, type));
        commitButton.setOnClickListener(this);
        companyLayout.setOnClickListener(this);

        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps commit enabled only while the trimmed input has text; for example, three
                // spaces disable it.
                if(s == null || s.toString().trim().isEmpty()) {
                    commitButton.setEnabled(false);
                } else {
                    commitButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so the name and the arrow follow the current
        // selectedIndex and list size.
        refreshCompanyName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 matches the request code in openCompanySelect. A cancelled selection leaves
        // selectedIndex as it was.
        if(requestCode == 2001 && resultCode == RESULT_OK) {
            // Falls back to the current index when the result carries no selectedItem extra.
            selectedIndex = data.getIntExtra("selectedItem", selectedIndex);
            companyNameView.setText(companies.get(selectedIndex).getRealName());
        }
    }

    private void refreshCompanyName() {
        if (companies != null && !companies.isEmpty()) {
            companyNameView.setText(companies.get(selectedIndex).getRealName());
            // setOnClickListener in initView made the layout clickable. With a single company
            // there is nothing to choose, so the arrow is removed and clicks are switched off
            // again.
            if (companies.size() > 1) {
                companyNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_right), null);
                companyLayout.setClickable(true);
            } else {
                companyNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                companyLayout.setClickable(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.layout_company_name:
                openCompanySelect();
                break;
            case R.id.btn_paynum_commit:
                // Repeats the blank check of the text watcher, so a tap never sends a
                // whitespace-only number.
                if(numberInput.getText() == null || numberInput.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("名称不能为空");
                    return;
                }
                bindAccount();
                break;
        }
    }


    @Override
    public void showHeXinPayOrder(HeXinPayOrder payOrder) {

    }

    @Override
    public void showAccountDetail(LifePayAccount account) {

    }

    @Override
    public void showLifePayAccount(LifePayAccount payAccount) {
        // Reply to the loadLifePayAccount call made in bindAccount; the progress opened there is
        // closed before leaving.
        hideProgress();
        openBillDetail(payAccount);
    }

    @Override
    public void showLifeAccountDeleted() {

    }

    @Override
    public void showLifeCards(LifeCardList lifeCardList) {

    }

    private void bindAccount() {
        showProgress("绑定中...");
        // The number is sent untrimmed, along with the code of the selected company.
        presenter.loadLifePayAccount(type, numberInput.getText().toString(), companies.get(selectedIndex).getCode());
    }

    private void openCompanySelect() {
        Intent intent = new Intent(this, PaySelectCompanyActivity.class);
        // Passes the current index so the selection page can mark it; the answer comes back in
        // onActivityResult under the same key.
        intent.putExtra("lifeCompanyList", (Serializable) companies);
        intent.putExtra("selectedItem", selectedIndex);
        startActivityForResult(intent, 2001);
    }

    private void openBillDetail(LifePayAccount payAccount) {
        Intent intent = new Intent(this, PayBillDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("account", payAccount);
        startActivity(intent);
        // Finishing removes the add form from the back stack, so going back from the bill detail
        // skips it.
        finish();
    }
}
