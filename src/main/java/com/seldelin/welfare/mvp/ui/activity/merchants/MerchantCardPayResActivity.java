/*
 * Shows the result of a card payment from the Intent extras set by MerchantCardPayActivity: a
 * success or failure icon and title, the amount, the balance, the current time and the merchant
 * name. On success it also hides the failure message and speaks the amount through App.speak.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.UserSession;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MerchantCardPayResActivity extends BaseActivity {
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fail_msg)
    TextView tvFailMsg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_getter)
    TextView tvGetter;

    private boolean paySuccess;
    private String balance;
    private String amount;



    @Override
    public int getLayoutId() {
        return R.layout.activity_mer_c_p_res;
    }

    @Override
    public void initInjector() {

    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing success extra counts as failure.
        paySuccess = getIntent().getBooleanExtra("success", false);
        balance = getIntent().getStringExtra("balance");
        amount = getIntent().getStringExtra("amount");
        String msg = getIntent().getStringExtra("msg");
        if (paySuccess) {
            imgStatus.setImageResource(R.mipmap.icon_mer_cp_success);
            tvStatus.setText("收款成功");
            tvFailMsg.setVisibility(View.GONE);
            // The success balance comes from the payment reply; it is divided by 100 with
            // MoneyUtil and then shown with two decimals.
            double tempbalance = MoneyUtil.divide(Double.parseDouble(balance), 100.0);
            DecimalFormat df = new DecimalFormat("#0.00");
            tvBalance.setText("￥" + df.format(tempbalance));
            // amount is the ￥-prefixed text from the pay screen, so "￥12.50" becomes "12.50" in
            // the spoken phrase.
            String tempmoney = amount.replaceAll("￥","");
            App.speak("汇星收款"+tempmoney+"元");
        } else {
            imgStatus.setImageResource(R.mipmap.icon_mer_cp_fail);
            tvStatus.setText("收款失败");
            tvFailMsg.setVisibility(View.VISIBLE);
            tvFailMsg.setText(msg);
            // The failure balance is the query's string shown as received, without the division
            // used on success.
            tvBalance.setText("￥" + balance);
        }
        tvMoney.setText(amount);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//初始化Formatter的转换格式。
        // The time is printed in GMT+08 regardless of the device's time zone.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String nowTime = formatter.format(new Date(System.currentTimeMillis()));
        tvTime.setText(nowTime);

        // Reads the merchant name from the session, not from the Intent.
        tvGetter.setText(UserSession.getMerchantUser().getMerchantName());
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                finish();
                break;
        }
    }
}
