/*
 * Form screen for a credit card repayment: the user enters payee name, card number and amount,
 * picks a bank, and for banks whose isMain is 0 also picks a province and city and enters a
 * branch. The province, city and bank pickers are separate activities that reply through RxBus
 * events, and the handlers update the labels, whose text watchers re-run updateNextButtonState.
 * That method snapshots every field into the String members and enables the next button only when
 * the form is complete. submitCredit builds a CreditCommitInfo from those snapshots for
 * CreditPresenter, and showCreditInfo opens the confirm screen with the presenter's reply.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.seldelin.welfare.mvp.bean.Province;
import com.seldelin.welfare.mvp.bean.event.SelectBank;
import com.seldelin.welfare.mvp.bean.event.SelectCity;
import com.seldelin.welfare.mvp.bean.event.SelectProvince;
import com.seldelin.welfare.mvp.presenter.CreditPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.CreditView;
import com.seldelin.welfare.util.CityLoader;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import rx.Subscription;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class PayCreditCardAddActivity extends BaseActivity implements CreditView{

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.layout_company_name)
    RelativeLayout layoutCompanyName;
    @BindView(R.id.tv_paynum_num_title)
    TextView tvPaynumNumTitle;
    @BindView(R.id.et_subbranch)
    EditText etSubbranch;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_province)
    TextView etProvince;
    @BindView(R.id.et_city)
    TextView etCity;

    /**
     * Province whose cities the city picker lists; initViews sets it to a fixed default and
     * onProvinceSelected replaces it.
     */
    Province selectedProvince;
    /**
     * Null until a bank is picked; updateNextButtonState keeps the button disabled while it is
     * null, and submitCredit reads its isMain and id.
     */
    Bank selectedBank;
    /**
     * Kept after submission so showCreditInfo can forward the same request to the confirm screen.
     */
    CreditCommitInfo commitInfo;
    /**
     * Snapshots of the inputs taken by updateNextButtonState; submitCredit reads these rather than
     * the views, so they are only current after a watcher has fired.
     */
    String payeeName;
    String cardNo;
    String bankName;
    String provinceName;
    String cityName;
    String branchName;
    String amountText;

    @Inject
    CreditPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_credit_card;
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    /**
     * Every input runs the same completeness check after each edit, including the bank, province
     * and city labels, whose text is set only by code rather than typing.
     */
    private void addTextWatchers(){
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        tvBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        etProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        etSubbranch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }


    /**
     * Captures all field texts first, then checks them in order and disables the button at the
     * first rule that fails. Example: a bank with isMain 1 skips the location rule, so name, card
     * number, bank and amount are enough. With isMain 0, an empty branch or a province or city
     * label still showing its prompt keeps the button disabled.
     */
    private void updateNextButtonState(){
        payeeName = etName.getText().toString();
        cardNo = etCardNo.getText().toString();
        bankName = tvBank.getText().toString();
        provinceName = etProvince.getText().toString();
        cityName = etCity.getText().toString();
        branchName = etSubbranch.getText().toString();
        amountText = etAmount.getText().toString();
        if(selectedBank == null){
            btnNext.setEnabled(false);
            return;
        }


        if(TextUtils.isEmpty(payeeName) || TextUtils.isEmpty(cardNo)){
            btnNext.setEnabled(false);
            return;
        }
        // The bank label still holding its prompt text counts as no bank chosen.
        if(bankName.equals("选择银行")){
            btnNext.setEnabled(false);
            return;
        }
        if(selectedBank.getIsMain() == 0 && (provinceName.equals("选择省")||cityName.equals("选择市") || branchName.isEmpty())){
            btnNext.setEnabled(false);
            return;
        }

        if(TextUtils.isEmpty(amountText)){
            btnNext.setEnabled(false);
            return;
        }

        btnNext.setEnabled(true);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Picks the default province by exact name; the line after the loop dereferences it, so
        // the loaded list must contain that name.
        List<Province> provinces = CityLoader.loadCountry(this).getProvinces();
        for (int i = 0; i < provinces.size(); i++) {
            Province p = provinces.get(i);
            if(p.getProvinceName().equals("四川省")){
                selectedProvince = p;
                break;
            }
        }
        etProvince.setText(selectedProvince.getProvinceName());
        // The city defaults to the province's first city, and the branch text is the city name
        // plus a fixed branch suffix.
        etCity.setText(selectedProvince.getCitys().get(0).getCitysName());
        etSubbranch.setText(etCity.getText() + "支行");
        //设置余额
        etBalance.setText(CodeUtils.formatMoney(UserSession.getUser().getAmount()/100f));
        titleBar.setOnRightTextClickListener(this::openRecords);
        etProvince.setOnClickListener(this::selectProvince);
        etCity.setOnClickListener(this::selectCity);
        tvBank.setOnClickListener(this::selectBank);
        btnNext.setOnClickListener(this::goToConfirm);
        // Picker replies arrive as bus events, and observeOn moves the handling to the main thread
        // because the handlers write to views. Each Subscription goes into subscriptions so
        // onDestroy can unsubscribe them together.
        Subscription selectProvinceSubscription = RxBus.getInstance().toObservable(SelectProvince.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onProvinceSelected);
        Subscription selectCitySubscription = RxBus.getInstance().toObservable(SelectCity.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onCitySelected);
        Subscription selectBankSubscription = RxBus.getInstance().toObservable(SelectBank.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onBankSelected);
        subscriptions.add(selectProvinceSubscription);
        subscriptions.add(selectCitySubscription);
        subscriptions.add(selectBankSubscription);
        // Watchers are added after the initial setText calls, so filling in the default province,
        // city and branch does not run the check.
        addTextWatchers();
        // A click on the next button submits the form through submitCredit, and the outcome
        // returns in showCreditInfo.
        btnNext.setOnClickListener(this::submitCredit);
        ((App)getApplication()).addActivity(this);
    }

    private void openRecords(View view) {
        UiUtils.startActivity(this,CreditRecordActivity.class);
    }

    private void selectProvince(View view){
        UiUtils.startActivity(this,PaySelectProvinceActivity.class);
    }

    private void selectCity(View view){
        // The city picker gets the current province as an extra, so it lists that province's
        // cities.
        Intent intent = new Intent(this,PaySelectCitysActivity.class);
        intent.putExtra("province",selectedProvince);
        startActivity(intent);
    }

    private void selectBank(View view) {
        UiUtils.startActivity(this,PaySelectBankActivity.class);
    }

    private void goToConfirm(View view) {
        UiUtils.startActivity(this,PayCreditCardConfirmActivity.class);
        TCAgent.onEvent(this,"生活缴费-信用卡还款-下一步");
    }

    /**
     * Changing the province resets the city to the new province's first city and rewrites the
     * branch text, as initViews does; each setText fires a watcher.
     */
    private void onProvinceSelected(SelectProvince provinceSelected){
        selectedProvince = provinceSelected.province;
        etProvince.setText(selectedProvince.getProvinceName());
        etCity.setText(selectedProvince.getCitys().get(0).getCitysName());
        etSubbranch.setText(etCity.getText() + "支行");
    }

    private void onCitySelected(SelectCity citySelected){
        etCity.setText(citySelected.city.getCitysName());
        etSubbranch.setText(etCity.getText() + "支行");
    }

    private void onBankSelected(SelectBank bankSelected){
        // selectedBank must be set before tvBank's text changes below, because that change fires
        // the watcher, which reads selectedBank.
        selectedBank = bankSelected.bank;
        // isMain 0 shows the province, city and branch inputs and 1 hides them; any other value
        // leaves the visibility as it was.
        if(selectedBank.getIsMain()==0){
            llSelect.setVisibility(View.VISIBLE);
        }else if(selectedBank.getIsMain() == 1){
            llSelect.setVisibility(View.GONE);
        }
        tvBank.setText(bankSelected.bank.getName());
    }


    private void submitCredit(View view){
        // A card number of fewer than 8 characters shows a toast, and nothing is sent or shown as
        // in progress.
        if(cardNo.length()<8){
            ToastUtils.showShort("银行卡号不正确");
            return;
        }
        // For isMain 1 banks the location fields are sent blank; these blanks stay in the fields
        // until the next edit captures the views again.
        if(selectedBank.getIsMain()!=0&&selectedBank.getIsMain() == 1){
            provinceName = "";
            cityName="";
            branchName="";
        }
        commitInfo = new CreditCommitInfo();
        commitInfo.setPayeeName(payeeName);
        commitInfo.setCardNo(cardNo);
        // No payee phone is collected on this screen, so an empty string is sent.
        commitInfo.setPayeePhone("");
        commitInfo.setProvince(provinceName);
        commitInfo.setCity(cityName);
        commitInfo.setBranchBankName(branchName);
        commitInfo.setBankId(selectedBank.getId());
        // The amount text is converted to an int in hundredths, e.g. "12.5" gives 1250. Text that
        // doesn't parse as a number throws here.
        commitInfo.setMoney(MoneyUtil.multiply(amountText, "100"));
        // The progress indicator starts right after the request and is hidden in showCreditInfo.
        presenter.submitCredit(commitInfo);
        showProgress("");

    }
    @Override
    public void showCreditOrderCreated(String result) {

    }

    @Override
    public void showCreditInfo(CreditInfo info) {
        // A null reply only hides the progress indicator and leaves the user on the form;
        // otherwise the confirm screen receives the reply, the bank and the submitted request.
        hideProgress();
        if(info == null)return;
        Intent intent = new Intent(this, PayCreditCardConfirmActivity.class);
        intent.putExtra("info",info);
        intent.putExtra("bank",selectedBank);
        intent.putExtra("commitInfo",commitInfo);
        startActivity(intent);
    }

    @Override
    public void showCreditRecords(List<CreditRecord> records) {

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops bus events from reaching this destroyed activity's views;
        // removeActivity undoes the addActivity call made in initViews.
        super.onDestroy();
        subscriptions.unsubscribe();
        ((App)getApplication()).removeActivity(this);
    }
}
