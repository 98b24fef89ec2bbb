/*
 * First recharge step. The user taps one of four presets (50, 100, 200, 300) or types an amount,
 * and submitCharge sends it in fen to ChargeNewTwoActivity. A TextWatcher limits input to two
 * decimals and at most 2000, and it enables the next button only for non-empty text. The same
 * watcher keeps the preset highlight matching the typed value. The wallet amount from UserSession,
 * divided by 100, caps a recharge so that balance plus amount stays within 5000.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;

/**
 * No presenter is used: createPresenter returns null and initInjector is empty, so BaseActivity
 * skips attaching.
 */
public class ChargeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.money1)
    TextView mMoney1;
    @BindView(R.id.money2)
    TextView mMoney2;
    @BindView(R.id.money3)
    TextView mMoney3;
    @BindView(R.id.money4)
    TextView mMoney4;
    @BindView(R.id.input_money)
    EditText mEditMoney;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * The preset tapped most recently and its view; they stay 0 and null until a preset is tapped.
     */
    private float selectedPresetMoney = 0;
    private View selectedPresetView;
    /**
     * Wallet balance after the division by 100 in initViews; parseAmountFen adds it to the typed
     * amount for the 5000 check.
     */
    float balance;

    @Override
    public void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_one;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //当前最多可充值（5000-钱包余额）
        balance=Float.valueOf(UserSession.getUser().getAmount())/100;
        // Example: a stored amount of "12345" gives a balance of 123.45, and the hint shows
        // formatMoney(4876.55).
        tvHint.setText("当前最多可充值"+ CodeUtils.formatMoney(5000-balance)+"元");
        mBtnNext.setOnClickListener(this);
        mMoney1.setOnClickListener(this);
        mMoney2.setOnClickListener(this);
        mMoney3.setOnClickListener(this);
        mMoney4.setOnClickListener(this);
        // Pressing the keyboard action submits. Returning false lets the default editor handling
        // continue.
        mEditMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitCharge();
                return false;
            }
        });
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot clears the field. The setText call re-enters this watcher with
                // empty text, which disables next and resets the presets.
                if (s.toString().startsWith(".")) {
                    mEditMoney.setText("");
                    setNextEnabled(false);
                    return;
                }
                String input = s.toString();
                // Trims to two decimals. For "12.345" the dot is at 2, so toPos is 5 and the
                // result is "12.34". The setText call re-enters the watcher with the trimmed text.
                if (input.contains(".")
                        && (input.indexOf(".") + 3) < input.length()) {
                    int toPos = input.indexOf(".") + 3;
                    String substring = input.substring(0, toPos);
                    mEditMoney.setText(substring);
                    mEditMoney.setSelection(substring.length());
                    input = substring;
                }
                if (!input.equals("")) {
                    // Values above 2000 are replaced by "2000". This cap is separate from the
                    // balance plus amount check of 5000 in parseAmountFen.
                    if (Double.valueOf(input) > 2000) {
                        mEditMoney.setText(String.valueOf(2000));
                        mEditMoney.setSelection(mEditMoney.getText().length());
                    }
                    setNextEnabled(true);
                } else {
                    setNextEnabled(false);
                }
                // Reads the field again instead of using input, so a value clamped to 2000 is the
                // one compared with the presets.
                String money = mEditMoney.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    Float value = Float.valueOf(money);
                    // When the typed value differs from the last tapped preset, that preset's
                    // background is reset. updatePresetStyles then highlights any preset that
                    // matches, so typing "100" highlights money2 without a tap.
                    if (value != selectedPresetMoney && selectedPresetView != null) {
                        selectedPresetView.setBackgroundResource(R.drawable.bg_select_money);
                    }
                    updatePresetStyles(value);
                } else {
                    if (selectedPresetView != null) {
                        selectedPresetView.setBackgroundResource(R.drawable.bg_select_money);
                    }
                    updatePresetStyles(0);
                }
            }
        });
        // Next starts disabled until the watcher sees non-empty text.
        setNextEnabled(false);
        ((App) getApplication()).addActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Each preset sets the text, which runs the watcher, then moves the cursor to the end and
        // records the tapped preset.
        switch (v.getId()) {
            case R.id.btn_next:
                submitCharge();
                break;
            case R.id.money1:
                mEditMoney.setText("50");
                EditText editText = mEditMoney;
                editText.setSelection(editText.length());
                selectPreset(v, 50);
                break;
            case R.id.money2:
                mEditMoney.setText("100");
                EditText editText2 = mEditMoney;
                editText2.setSelection(editText2.length());
                selectPreset(v, 100);
                break;
            case R.id.money3:
                mEditMoney.setText("200");
                EditText editText3 = mEditMoney;
                editText3.setSelection(editText3.length());
                selectPreset(v, 200);
                break;
            case R.id.money4:
                mEditMoney.setText("300");
                EditText editText4 = mEditMoney;
                editText4.setSelection(editText4.length());
                selectPreset(v, 300);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    private void setNextEnabled(boolean enabled) {
        mBtnNext.setEnabled(enabled);
    }

    /**
     * Resets the previously tapped preset, marks v orange, records it with its amount, and
     * restyles all four presets to match.
     */
    private void selectPreset(View v, float money) {
        View prev = selectedPresetView;
        if (prev != null) {
            prev.setBackgroundResource(R.drawable.bg_select_money);
        }
        v.setBackgroundResource(R.drawable.bg_select_money_orange);
        selectedPresetView = v;
        selectedPresetMoney = money;
        updatePresetStyles(money);
    }

    /**
     * Compares floats exactly against 50, 100, 200 and 300. "50.0" parses to 50 and matches, while
     * "50.5" or any other value resets all four presets to the unselected text colour and
     * background.
     */
    private void updatePresetStyles(float value) {
        if (value == 50) {
            mMoney1.setTextColor(getResources().getColor(R.color.colorBlack));
            mMoney2.setTextColor(getResources().getColor(R.color.text_content));
            mMoney3.setTextColor(getResources().getColor(R.color.text_content));
            mMoney4.setTextColor(getResources().getColor(R.color.text_content));

            mMoney1.setBackgroundResource(R.drawable.bg_select_money_orange);
            mMoney2.setBackgroundResource(R.drawable.bg_select_money);
            mMoney3.setBackgroundResource(R.drawable.bg_select_money);
            mMoney4.setBackgroundResource(R.drawable.bg_select_money);
        } else if (value == 100) {
            mMoney1.setTextColor(getResources().getColor(R.color.text_content));
            mMoney2.setTextColor(getResources().getColor(R.color.colorBlack));
            mMoney3.setTextColor(getResources().getColor(R.color.text_content));
            mMoney4.setTextColor(getResources().getColor(R.color.text_content));

            mMoney1.setBackgroundResource(R.drawable.bg_select_money);
            mMoney2.setBackgroundResource(R.drawable.bg_select_money_orange);
            mMoney3.setBackgroundResource(R.drawable.bg_select_money);
            mMoney4.setBackgroundResource(R.drawable.bg_select_money);
        } else if (value == 200) {
            mMoney1.setTextColor(getResources().getColor(R.color.text_content));
            mMoney2.setTextColor(getResources().getColor(R.color.text_content));
            mMoney3.setTextColor(getResources().getColor(R.color.colorBlack));
            mMoney4.setTextColor(getResources().getColor(R.color.text_content));

            mMoney1.setBackgroundResource(R.drawable.bg_select_money);
            mMoney2.setBackgroundResource(R.drawable.bg_select_money);
            mMoney3.setBackgroundResource(R.drawable.bg_select_money_orange);
            mMoney4.setBackgroundResource(R.drawable.bg_select_money);
        } else if (value == 300) {
            mMoney1.setTextColor(getResources().getColor(R.color.text_content));
            mMoney2.setTextColor(getResources().getColor(R.color.text_content));
            mMoney3.setTextColor(getResources().getColor(R.color.text_content));
            mMoney4.setTextColor(getResources().getColor(R.color.colorBlack));

            mMoney1.setBackgroundResource(R.drawable.bg_select_money);
            mMoney2.setBackgroundResource(R.drawable.bg_select_money);
            mMoney3.setBackgroundResource(R.drawable.bg_select_money);
            mMoney4.setBackgroundResource(R.drawable.bg_select_money_orange);
        } else {
            mMoney1.setTextColor(getResources().getColor(R.color.text_content));
            mMoney2.setTextColor(getResources().getColor(R.color.text_content));
            mMoney3.setTextColor(getResources().getColor(R.color.text_content));
            mMoney4.setTextColor(getResources().getColor(R.color.text_content));

            mMoney1.setBackgroundResource(R.drawable.bg_select_money);
            mMoney2.setBackgroundResource(R.drawable.bg_select_money);
            mMoney3.setBackgroundResource(R.drawable.bg_select_money);
            mMoney4.setBackgroundResource(R.drawable.bg_select_money);
        }
    }

    /**
     * A result of 0 means the input was empty, over the limit or unparsable, and a toast has
     * already been shown. The fen amount travels as the int charge_money and the raw text as
     * original_money, which the next screen displays.
     */
    private void submitCharge() {
        int amount = parseAmountFen();
        if (amount == 0) {
            return;
        }
        Intent i = new Intent();
        i.setClass(ChargeActivity.this, ChargeNewTwoActivity.class);
        i.putExtra("charge_money", amount);
        i.putExtra("original_money", String.valueOf(mEditMoney.getText().toString()));
        startActivity(i);
    }

    /**
     * Returns the amount in fen, or 0 after a toast for empty input, balance plus amount over 5000
     * (for example 4900 + 150), or a NumberFormatException. With rounding, 19.99f * 100, which may
     * come out just under 1999, still becomes 1999 instead of the 1998 a cast would give.
     */
    private int parseAmountFen() {
        if (mEditMoney.getText() == null || mEditMoney.getText().toString().equals("")) {
            ToastUtils.showLong("请输入金额");
            return 0;
        }
        String money = mEditMoney.getText().toString();
        float moneyFloat = 0;
        try {
            moneyFloat = Float.valueOf(money);
            if(balance+moneyFloat>5000){
                ToastUtils.showShort("钱包余额不能超过5000元");
                return 0;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showLong("输入金额错误");
            return 0;
        }
        // round to whole fen to avoid float truncation
        return Math.round(moneyFloat * 100);
    }



    /**
     * Returning null makes BaseActivity skip attach, onStart and onDestroy calls on a presenter.
     */
    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }
}
