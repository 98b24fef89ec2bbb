/*
 * Shows the current bill of one utility account and starts its payment. The account and the
 * payment type come in as intent extras, and showAccount fills the views once. It uses the amount
 * (above zero or not) to choose between the amount block and the empty notice. Paying asks
 * LifePayPresenter for an order, whose reply through showHeXinPayOrder opens OrderPayActivity; a
 * successful result from that page closes this one as well. The right text of the title bar opens
 * the payment records for the same type.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.LifePayView;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.payment.LifeCardList;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;
import com.seldelin.welfare.mvp.presenter.LifePayPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 生活缴费 - 缴纳账单
 */
public class PayBillDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, LifePayView {
    @Inject
    LifePayPresenter presenter;

    private View moneyLayout;
    private TitleBarView titleBar;
    private TextView emptyView;
    private TextView moneyView;
    private TextView payeeView;
    private TextView numberView;
    private TextView nameView;
    private CheckBox agreeBox;
    private TextView policyView;
    private Button commitButton;

    /**
     * Read once from the intent and never reloaded; the checkbox and commit handlers use these
     * same values.
     */
    private LifePayAccount account;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_bill_detail;
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.injectPayBillDetailActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        account = (LifePayAccount) getIntent().getSerializableExtra("account");
        initView();
        showAccount();
    }

    private void initView() {
        View topLayout = findViewById(R.id.layout_top);
        View bottomLayout = findViewById(R.id.layout_bottom);
        titleBar = findViewById(R.id.title_bar);
        emptyView = findViewById(R.id.tv_bill_empty);
        moneyLayout = findViewById(R.id.layout_money);
        moneyView = findViewById(R.id.tv_bill_money);
        payeeView = findViewById(R.id.tv_bill_payee);
        numberView = findViewById(R.id.tv_bill_num);
        nameView = findViewById(R.id.tv_bill_name);
        agreeBox = findViewById(R.id.cb_agree);
        policyView = findViewById(R.id.tv_policy);
        commitButton = findViewById(R.id.btn_bill_commit);

        agreeBox.setOnCheckedChangeListener(this);
        policyView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        titleBar.setOnRightTextClickListener(v -> openRecord(v));
    }

    private void showAccount() {
        if(account != null) {
            titleBar.setTitleText(account.getAccountNickName());
            // A zero or negative amount shows the empty notice and disables commit.
            if(Float.compare(account.getMoney(), 0) > 0) {
                // The amount is held in cents and shown as a float string. For example, 12345
                // gives "123.45", and 500 gives "5.0".
                String money = "" + account.getMoney() / 100f;
                String source = getString(R.string.pay_bill_detail_tv_bill_money, money);
                SpannableStringBuilder ssb = new SpannableStringBuilder(source);
                // Enlarges everything before the first 元 to a fixed size in dp; the formatted
                // resource string is expected to contain that character to end the span.
                ssb.setSpan(new AbsoluteSizeSpan(0X00000021, true), 0, source.indexOf("元"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                moneyView.setText(ssb);
                moneyLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Enabled here regardless of the agreement box; onCheckedChanged then ties it to
                // the box's state.
                commitButton.setEnabled(true);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                moneyLayout.setVisibility(View.GONE);
                commitButton.setEnabled(false);
            }
            payeeView.setText(account.getPayeeName());
            numberView.setText(account.getPayNum());
            nameView.setText(account.getPayName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10011 is the request code used in openPayOrder, so a completed payment also closes this
        // page.
        if(requestCode == 10011 & resultCode == RESULT_OK) {
            closePage();
        }
    }

    @Override
    public void showLifePayAccount(LifePayAccount payAccount) {

    }

    @Override
    public void showAccountDetail(LifePayAccount account) {

    }

    @Override
    public void showHeXinPayOrder(HeXinPayOrder payOrder) {
        // Reply to the createPayOrder call in generateOrder. A null order only hides the progress,
        // since openPayOrder ignores it.
        hideProgress();
        openPayOrder(payOrder);
    }

    @Override
    public void showLifeAccountDeleted() {

    }

    @Override
    public void showLifeCards(LifeCardList lifeCardList) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For an amount of zero or less, the box has no effect and the button stays disabled.
        if(Float.compare(account.getMoney(), 0) > 0) {
            commitButton.setEnabled(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_policy:
                openWebPage("http://imgs.company.example/service_protocol/livingExpenses_service_protocol.html");
                break;
            case R.id.btn_bill_commit:
                generateOrder(account.getMoney(), account.getPayNum());
                break;
        }
    }

    private void generateOrder(float money, String payNum) {
        showProgress("生成订单...");
        // The float amount in cents is truncated to int: 1999.0 becomes 1999, and any fraction is
        // dropped.
        presenter.createPayOrder(type, payNum, (int)money);
    }

    private void openPayOrder(HeXinPayOrder payOrder) {
        if(payOrder != null) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("orderToPay", payOrder);
            // Started for a result so that onActivityResult learns when payment has finished.
            startActivityForResult(intent, 10011);
        }
    }

    private void closePage() {
        finish();
    }

    private void openRecord(View v) {
        // Opens the records for this type; unlike PayListActivity, no whereFrom extra is added.
        Intent intent = new Intent(this, PaymentRecordActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
