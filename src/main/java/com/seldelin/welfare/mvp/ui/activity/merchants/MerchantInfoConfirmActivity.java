package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.MerchantBillDetailBean;
import com.seldelin.welfare.mvp.bean.PayReverserBean;
import com.seldelin.welfare.mvp.presenter.SubmitPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.SmsView;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.ToastUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * Confirms a reversal opened from MerchantInfoActivity: shows the amount, time and serial, takes a
 * remark and sends it with the "reverserBean" extra (serial, original serial, qrcode, supervisor
 * password) to /api/pay/reverse. On success it answers 101, which MerchantInfoActivity passes on
 * so the undo list reloads; an error is shown and the screen stays.
 */
public class MerchantInfoConfirmActivity extends BaseActivity implements SmsView {
    @Inject
    SubmitPresenter payPresenter;
    private PayReverserBean reverserBean;
    private EditText etRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_info_confirm;
    }

    @Override
    @Nullable
    public Presenter createPresenter() {
        return payPresenter;
    }

    @Override
    public void initInjector() {
        component.injectMerchantInfoConfirmActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this, true);
        MerchantBillDetailBean detail = (MerchantBillDetailBean) getIntent().getSerializableExtra("detailBean");
        reverserBean = getIntent().getParcelableExtra("reverserBean");
        // Same amount text as the detail screen: fen to yuan, sign dropped.
        double num = Math.abs(MoneyUtil.divide(Double.valueOf(detail.getAmount()), 100.0));
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + new DecimalFormat("#0.00").format(num));
        ((TextView) findViewById(R.id.tv_time)).setText(detail.getFinishTime());
        ((TextView) findViewById(R.id.tv_num)).setText(detail.getPlatformSerial());
        etRemark = findViewById(R.id.et_content);
        findViewById(R.id.title_left_btn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ok).setOnClickListener(v -> payPresenter.reversePayment(reverserBean.getSerial(),
                reverserBean.getOriginalSerial(), reverserBean.getQrcode(), reverserBean.getPassword(),
                etRemark.getText().toString()));
    }

    @Override
    public void showPaymentReversed() {
        ToastUtils.showShort("撤销成功");
        setResult(101);
        finish();
    }

    /**
     * Receives the error text of a failed reversal.
     */
    @Override
    public void showReverseFailed(String msg) {
        ToastUtils.showShort(msg);
    }
}
