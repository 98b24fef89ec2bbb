/*
 * Takes a card payment for a merchant. The amount arrives as the money extra, and the user types a
 * card number and password. The pay button first queries the card balance through the presenter,
 * and onBalanceLoaded then submits the payment. Each outcome (missing merchantId, onPaySuccess,
 * onPayFailed, showError) clears payInProgress and hides the progress dialog, and both pay results
 * open MerchantCardPayResActivity and then finish this screen.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.view.CardPayView;
import com.seldelin.welfare.mvp.bean.CardBalance;
import com.seldelin.welfare.mvp.bean.CardPayBean;
import com.seldelin.welfare.mvp.bean.MerchantUser;
import com.seldelin.welfare.mvp.presenter.CardPayPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.CryptoUtils;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.SingleClickListener;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;

import io.card.payment.CardIOActivity;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * 实体卡收款
 */
public class MerchantCardPayActivity extends BaseActivity implements CardPayView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private int amountInCents;
    /**
     * Balance string from the query, kept so a failed payment can still show it on the result
     * page.
     */
    private String balance;
    private MerchantUser user;
    /**
     * Null or empty when the starting Intent lacks the extra; onBalanceLoaded refuses to pay in
     * that case unless the user type is Operator.
     */
    private String merchantId;

    //记录最后的文本信息
    private StringBuilder last= new StringBuilder();
    private String cardNo;

    @Inject
    CardPayPresenter presenter;

    /**
     * Set when a pay request starts and cleared on every outcome, so a second tap before the reply
     * is rejected instead of sending a second query.
     */
    private boolean payInProgress = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_card_pay;
    }

    @Override
    public void initInjector() {
        component.injectMerchantCardPayActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText("实体卡收款");
        user = UserSession.getMerchantUser();
        StatusBarUtil.setLightMode(this,true);

        String money = getIntent().getStringExtra("money");
        merchantId = getIntent().getStringExtra("merchantId");
        DecimalFormat df = new DecimalFormat("#0.00");
        // money must parse as a double or initViews throws; it is shown with at least one integer
        // digit and two decimals, so "12.5" appears as ￥12.50 and ".5" as ￥0.50.
        tvPayNum.setText("￥" + df.format(Double.parseDouble(money)));
        amountInCents = MoneyUtil.multiply(money, "100");

        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                StringBuffer text = new StringBuffer(s);
                // setText inside this listener fires it again: the first re-entry sees the
                // formatted text, which differs from last, reformats it unchanged and sets it
                // again; the second sees it equal to last and stops, ending the recursion.
                if (!last.toString().equals(text.toString())) {
                    last.delete(0, last.length());
                    last.append(text);
                    // Puts spaces at indexes 5, 11 and 17 and drops them elsewhere, giving groups
                    // of five: typing "123456" yields "12345 6", and 19 digits become "12345 67890
                    // 12345 6789".
                    for (int i = 0; i < text.length(); i++) {
                        text.charAt(i);
                        //19位银行卡号，中间空格
                        if (i == 5) {
                            if (!String.valueOf(text.charAt(i)).equals(" ")) {
                                text.insert(5, " ");
                            }
                        } else if (i == 11) {
                            if (!String.valueOf(text.charAt(i)).equals(" ")) {
                                text.insert(11, " ");
                            }
                        } else if (i == 17) {
                            if (!String.valueOf(text.charAt(i)).equals(" ")) {
                                text.insert(17, " ");
                            }
                        } else {
                            if (String.valueOf(text.charAt(i)).equals(" ")) {
                                // After a deletion the loop still advances i, so the character
                                // that slid into index i is not examined on this pass.
                                text.deleteCharAt(i);
                            }
                        }
                    }
                    setCardNoText(text);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    imgClean.setVisibility(View.VISIBLE);
                }else {
                    imgClean.setVisibility(View.INVISIBLE);
                }
            }
        });
        tvPay.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Spaces added by the watcher are stripped before the length check and before the
                // number goes to the presenter.
                cardNo = etCardNo.getText().toString().replace(" ", "");
                if (cardNo.length()!=19){
                    ToastUtils.showShort("卡号应为19位数字");
                }else {
                    if (payInProgress) {
                        ToastUtils.showShort("不能重复点击");
                        return;
                    }
                    payInProgress = true;
                    showProgress("请稍后...");
                    // The balance query runs first; its reply in onBalanceLoaded triggers the
                    // actual payment with the card number saved in cardNo.
                    presenter.queryBalance(UserSession.getMerchantUser().getMerchantId(),"", cardNo, etPw.getText().toString());
                }

            }
        });
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onBalanceLoaded(CardBalance balanceBean) {
        balance = balanceBean.getCardBalance();
        Log.e("balance", balance);
        Log.e("XMM", "user-"+user.getType()+" merchantId="+ merchantId);
        // Non-Operator users need a merchantId from the Intent; without one the flow stops here
        // and the progress state is reset.
        if (!"Operator".equals(user.getType()) && TextUtils.isEmpty(merchantId)) {
            showError("没获取到门店号请重试");
            payInProgress = false;
            hideProgress();
            return;
        }

        // Each attempt gets a new value from CryptoUtils.randomString(20), and the password is
        // read from the field again at this moment.
        presenter.pay(CryptoUtils.randomString(20), cardNo, etPw.getText().toString(), amountInCents, merchantId);
    }

    @Override
    public void onPaySuccess(CardPayBean cardPayBean) {
        openResultPage(true, cardPayBean.getBalance(),null);
        payInProgress = false;
        hideProgress();
        finish();
    }

    @Override
    public void onPayFailed(String msg) {
        // Uses the balance saved from the earlier query, since this callback receives only a
        // message.
        openResultPage(false, balance, msg);
        payInProgress = false;
        hideProgress();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_clean, R.id.img_photo,R.id.title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clean:
                etCardNo.setText("");
                break;
            case R.id.img_photo:
                Intent intent = new Intent(this, CardIOActivity.class);
                intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
                intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
                intent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
                intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);

                startActivityForResult(intent, 22000);
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    /**
     * Extra keys success, balance, msg and amount must match what MerchantCardPayResActivity
     * reads; amount is the displayed text including the ￥ sign.
     */
    private void openResultPage(boolean success, String blance, String msg) {
        Intent intent = new Intent(this, MerchantCardPayResActivity.class);
        intent.putExtra("success", success);
        intent.putExtra("balance", blance);
        intent.putExtra("msg", msg);
        intent.putExtra("amount", tvPayNum.getText().toString());
        startActivity(intent);
    }

    private void setCardNoText(StringBuffer sb){
        etCardNo.setText(sb.toString());
        // Moves the cursor to the end after each reformat, so an edit in the middle of the number
        // also sends the cursor to the end.
        etCardNo.setSelection(sb.length());
    }

    /**
     * Besides showing a long toast, clears payInProgress and hides the progress dialog so the pay
     * button can be used again.
     */
    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        payInProgress = false;
        hideProgress();
    }
}
