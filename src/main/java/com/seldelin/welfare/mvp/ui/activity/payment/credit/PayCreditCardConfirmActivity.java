/*
 * Shows the details of a pending credit card repayment and turns them into a payable order.
 * initViews reads three serialized extras, fills the labels and wires the confirm button, and
 * onConfirmClick checks the user's amount before asking CreditPresenter to create the order. The
 * presenter answers through showCreditOrderCreated, which opens OrderPayActivity for a result.
 * onActivityResult then forwards the payment outcome to PayCreditResultActivity. The activity
 * registers itself with App in initViews and unregisters in onDestroy.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bank;
import com.seldelin.welfare.mvp.bean.CreditCommitInfo;
import com.seldelin.welfare.mvp.bean.CreditInfo;
import com.seldelin.welfare.mvp.bean.CreditRecord;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.presenter.CreditPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.mvp.view.CreditView;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import javax.inject.Inject;

public class PayCreditCardConfirmActivity extends BaseActivity implements CreditView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.layout_company_name)
    RelativeLayout layoutCompanyName;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_subbranch)
    TextView etSubbranch;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_profit_money)
    TextView tvProfitMoney;
    @BindView(R.id.btn_next)
    Button btnNext;
    @Inject
    CreditPresenter presenter;

    /**
     * Repayment details from the "info" extra, read both for display and for the balance check.
     */
    CreditInfo creditInfo;
    /**
     * Request body from the "commitInfo" extra, handed unchanged to createCreditOrder.
     */
    CreditCommitInfo commitInfo;
    /**
     * Only its isMain value is read, to decide whether llSelect is shown.
     */
    Bank bank;

    /**
     * The order is committed only when the balance covers the amount plus the fee. The progress
     * shown here is hidden again in showCreditOrderCreated.
     */
    private void onConfirmClick(View view) {
        // The analytics event fires before the balance check, so rejected attempts are counted
        // too.
        TCAgent.onEvent(this, "生活缴费-信用卡还款-提交订单");

        // Values are compared raw, with no scaling: money 50000 plus profitMoney 300 gives 50300,
        // which against an amount of 50000 shows the toast and returns; an exact match passes
        // because the test is strict.
        if (creditInfo.getMoney() + creditInfo.getProfitMoney() > UserSession.getUser().getAmount()) {
            ToastUtils.showShort("积分余额不足");
            return;
        }

        showProgress("");
        presenter.createCreditOrder(commitInfo);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_credit_card;
    }

    @Override
    public void initInjector() {
        // Fills the @Inject presenter field that createPresenter returns.
        component.injectPayCreditCardConfirmActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // All three extras must be present, since bank is dereferenced immediately below and
        // creditInfo right after.
        creditInfo = (CreditInfo) getIntent().getSerializableExtra("info");
        bank = (Bank) getIntent().getSerializableExtra("bank");
        commitInfo = (CreditCommitInfo) getIntent().getSerializableExtra("commitInfo");

        // isMain 0 shows the selection row, 1 hides it, and any other value leaves the layout's
        // visibility as it is.
        if (bank.getIsMain() == 0)
            llSelect.setVisibility(View.VISIBLE);
        else if (bank.getIsMain() == 1) {
            llSelect.setVisibility(View.GONE);
        }

        // Money values are kept in hundredths, so 12345 is passed to formatMoney as 123.45.
        // tvBalance shows the fee from getProfitMoney, not the user's balance.
        tvAmount.setText(CodeUtils.formatMoney(creditInfo.getMoney() / 100f));
        tvBalance.setText(CodeUtils.formatMoney(creditInfo.getProfitMoney()  / 100f));
        tvBank.setText(creditInfo.getBankName());
        tvCardNo.setText(creditInfo.getCardNo());
        tvName.setText(creditInfo.getPayeeName());
        tvProvince.setText(creditInfo.getProvince());
        tvCity.setText(creditInfo.getCity());
        etSubbranch.setText(creditInfo.getBranchBankName());
        // getProfit is a fraction turned into a percentage, so a rate of 0.006 reaches formatMoney
        // as 0.6.
        tvProfitMoney.setText("* 信用卡还款需要收取" + CodeUtils.formatMoney(creditInfo.getProfit() * 100f) + "%的通道使用费");
        btnNext.setOnClickListener(view -> onConfirmClick(view));

        ((App) getApplication()).addActivity(this);
    }

    /**
     * Required by CreditView; this screen does not load card info, so the callback does nothing.
     */
    @Override
    public void showCreditInfo(CreditInfo creditInfo) {

    }

    /**
     * Receives the order number from the presenter after createCreditOrder. Request code 10011 routes
     * the payment outcome back to onActivityResult.
     */
    @Override
    public void showCreditOrderCreated(String orderNumber) {
        hideProgress();
        // Only the order number is set, and the order reaches OrderPayActivity under the key
        // orderToPay.
        HeXinPayOrder order = new HeXinPayOrder();
        order.setOrderNumber(orderNumber);
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("orderToPay", order);
        startActivityForResult(intent, 10011);
    }

    /**
     * Required by CreditView; records are not shown on this screen.
     */
    @Override
    public void showCreditRecords(List<CreditRecord> records) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10011) {
            // payResult stays -1 when no data intent comes back or it lacks the extra, and -1 is
            // then handled as a cancel.
            int payResult = -1;
            if (data != null)
                 payResult = data.getIntExtra("payResult", -1);
            // Any resultCode other than RESULT_OK is ignored, so nothing is shown or started.
            if (resultCode == RESULT_OK) {
                // Both 1 and 0 open the result screen with that value; this activity stays beneath
                // it until the result screen's button finishes all registered activities.
                if (payResult == 1) {
                    startActivity(new Intent(this, PayCreditResultActivity.class).putExtra("result", 1));
                } else if (payResult == 0) {
                    startActivity(new Intent(this, PayCreditResultActivity.class).putExtra("result", 0));
                } else if (payResult == -1) {
                    ToastUtils.showShort("取消支付");
                }
            }
            }
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in initViews so App no longer keeps this activity in its list.
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }
}
