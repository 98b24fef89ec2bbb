/*
 * Lets the user pick or type a top-up amount, then passes it to RechargePayActivity along with
 * which payment channels the server offers. initViews disables the next button, asks the presenter
 * for the recharge list, and limits the amount field to digits capped at 1000. The presenter
 * answers through showRechargeList, which sets the two channel flags that are read when next is
 * pressed. Quick-amount options write their value into the field and highlight themselves, and the
 * text watcher drops that highlight once the typed value differs.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.RechargeListView;
import com.seldelin.welfare.mvp.bean.RechargeBean;
import com.seldelin.welfare.mvp.presenter.RechargeListPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class RechargeActivity extends BaseActivity implements RechargeListView {

    @BindView(R.id.input_money)
    EditText mEditMoney;
    @BindView(R.id.next_commit)
    Button mBtnNext;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.money3)
    TextView money3;
    @BindView(R.id.money4)
    TextView money4;
    @Inject
    RechargeListPresenter presenter;

    /**
     * Set by showRechargeList. If next is pressed before the list arrives, both are still false
     * and the pay screen receives false for both.
     */
    private boolean hasAlipay;
    private boolean hasWechatPay;
    /**
     * Holds the highlighted quick-amount view and the amount it stands for. The watcher compares
     * typed text against selectedAmount to decide when to remove the highlight.
     */
    private View selectedMoneyView;
    private float selectedAmount = 0.0f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initInjector() {
        component.injectRechargeActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Log.e("success", "show");

        // Starts disabled because the field is empty; the watcher enables it on the first digit,
        // so next is clickable only while the field has text.
        setNextButtonEnabled(false);

        // The result comes back through showRechargeList or showRechargeEmpty.
        presenter.loadRechargeList();

        ((App) getApplication()).addActivity(this);
        // Only digits can be typed, so the text always parses as a whole number with no sign or
        // decimal point.
        mEditMoney.setKeyListener(DigitsKeyListener.getInstance(
                "0123456789"));
        mEditMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();

                if (!inputText.equals("")) {
                    double amount =
                            Double.valueOf(inputText);
                    // 输入金额超过1000时截断为1000
                    if (amount > 1000) {

                        // setText re-enters this watcher with "1000", which is not above 1000, so
                        // the cap applies once and stops. For example, typing 1500 leaves 1000 in
                        // the field with the cursor at its end.
                        mEditMoney.setText(String.valueOf(1000));
                        mEditMoney.setSelection(mEditMoney.getText().length());
                    }

                    setNextButtonEnabled(true);
                } else {
                    setNextButtonEnabled(false);
                }

                // 输入金额与选中的快捷金额不一致时取消选中样式
                String moneyString = mEditMoney.getText().toString();
                if (!TextUtils.isEmpty(moneyString)) {
                    float amount = Float.valueOf(moneyString);
                    // Example: after tapping the 100 option, selectedAmount is 100; typing another
                    // 0 gives 1000, which differs, so the option gets its plain background back.
                    // selectedMoneyView keeps pointing at that option.
                    if (amount != selectedAmount && selectedMoneyView != null) {
                        selectedMoneyView.setBackgroundResource(R.drawable.bg_select_money);
                    }

                } else {

                    if (selectedMoneyView != null) {
                        selectedMoneyView.setBackgroundResource(R.drawable.bg_select_money);
                    }
                }
            }
        });
    }

    @OnClick({R.id.money1, R.id.money2, R.id.money3, R.id.money4, R.id.next_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money1:
                mEditMoney.setText("50");
                mEditMoney.setSelection(mEditMoney.length());
                selectMoneyOption(view, 50);
                break;
            case R.id.money2:
                mEditMoney.setText("100");
                mEditMoney.setSelection(mEditMoney.length());
                selectMoneyOption(view, 100);
                break;
            case R.id.money3:
                mEditMoney.setText("200");
                mEditMoney.setSelection(mEditMoney.length());
                selectMoneyOption(view, 200);
                break;
            case R.id.money4:
                mEditMoney.setText("300");
                mEditMoney.setSelection(mEditMoney.length());
                selectMoneyOption(view, 300);
                break;
            case R.id.next_commit:
                String money = mEditMoney.getText().toString();
                // The text is digits only and present whenever next is enabled. Amounts below 10
                // get a toast and stay on this screen: 5 is refused, 10 proceeds.
                if(Integer.parseInt(money) < 10){
                    Toast.makeText(RechargeActivity.this,"充值金额不得低于10元",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(this, RechargePayActivity.class);
                    // The amount is sent on as the digit string; RechargePayActivity parses it and
                    // multiplies it by 100.
                    intent.putExtra("money", money);
                    intent.putExtra("isAlipay", hasAlipay);
                    intent.putExtra("isWechatPay", hasWechatPay);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Puts the plain background back on the previous option, highlights view, and records amount
     * for the watcher's comparison.
     */
    private void selectMoneyOption(View view, float amount) {
        if (selectedMoneyView != null) {
            selectedMoneyView.setBackgroundResource(R.drawable.bg_select_money);
        }
        view.setBackgroundResource(R.drawable.bg_select_money_blue);
        selectedMoneyView = view;

        selectedAmount = amount;
    }

    private void setNextButtonEnabled(boolean enabled) {
        mBtnNext.setEnabled(enabled);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void showRechargeEmpty() {
        //充值列表 没有数据
    }

    @Override
    public void showRechargeList(List<RechargeBean> list) {

        //是否支持微信充值和支付宝充值，通过后台返回的列表对应取值到前端
        hasWechatPay = false;
        hasAlipay = false;
        for (RechargeBean bean : list) {
            if (bean.getSubType() == 9) {
                hasAlipay = true;
            }
            if (bean.getSubType() == 8) {
                hasWechatPay = true;
            }
        }

    }
}
