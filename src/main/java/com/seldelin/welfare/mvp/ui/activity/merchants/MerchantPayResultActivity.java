/*
 * Shows the outcome of a merchant payment collection or of an undo. start packs four values into
 * the Intent. initViews reads them back to pick one of four icon, status and button-text
 * combinations, shows or hides the error line, and prints the amount with the merchant name from
 * the session. No presenter is used, and the only action, the bottom button, closes the screen.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.UserSession;

import java.text.DecimalFormat;

public class MerchantPayResultActivity extends BaseActivity {

    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_merchant)
    ImageView imgMerchant;
    @BindView(R.id.tv_merchant_info)
    TextView tvMerchantInfo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_error_show)
    TextView tvErrorShow;


    /**
     * True when the result belongs to an undo, false when it belongs to a payment collection.
     */
    private boolean isUndo;
    private boolean isSuccess;
    private int money;
    private String errorMsg;

    /**
     * @param context   上下文
     * @param isUndo    是撤销结果还是收款结果
     * @param isSuccess 是否成功
     * @param errorMsg  错误信息
     * @param money     金额（分）
     */
    public static void start(Context context, boolean isUndo, boolean isSuccess, String errorMsg, int money) {
        // These keys must match the ones read in initViews. A misspelt key silently falls back to
        // the defaults there.
        Intent intent = new Intent(context, MerchantPayResultActivity.class);
        intent.putExtra("isUndo", isUndo);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("money", money);
        intent.putExtra("errorMsg", errorMsg);
        context.startActivity(intent);
    }


    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_pay_result;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this,true);

        // When the screen is started without these extras it shows a failed collection of amount 0
        // with no error text.
        isUndo = getIntent().getBooleanExtra("isUndo", false);
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        money = getIntent().getIntExtra("money", 0);
        errorMsg = getIntent().getStringExtra("errorMsg");

        // There are four outcomes. Undo success shows "undo succeeded" with "Done"; undo failure
        // shows "undo failed" with "Back". Collection success shows "payment received" with
        // "Done"; collection failure shows "payment failed" with "Back".
        if (isUndo) {
            if (isSuccess) {
                imgStatus.setImageResource(R.mipmap.icon_pay_success);
                tvStatus.setText("撤销成功");
                tvNext.setText("完成");
            } else {
                imgStatus.setImageResource(R.mipmap.icon_pay_fail);
                tvStatus.setText("撤销失败");
                tvNext.setText("返回");
            }
        } else {
            if (isSuccess) {
                imgStatus.setImageResource(R.mipmap.icon_pay_success);
                tvStatus.setText("收款成功");
                tvNext.setText("完成");
            } else {
                imgStatus.setImageResource(R.mipmap.icon_pay_fail);
                tvStatus.setText("支付失败");
                tvNext.setText("返回");
            }
        }

        // The error line depends only on isSuccess. On failure with a null errorMsg the line is
        // still made visible but shows no text.
        if(isSuccess){
            tvErrorShow.setVisibility(View.GONE);
        }else{
            tvErrorShow.setVisibility(View.VISIBLE);
            tvErrorShow.setText(errorMsg);
        }

        double value = MoneyUtil.divide(money, 100.00);
        // "#0.00" always prints two decimals and at least one integer digit, so a value of 12.3
        // shows as "￥12.30" and 0.05 as "￥0.05".
        DecimalFormat df = new DecimalFormat("#0.00");

        tvMoney.setText("￥"+df.format(value));
        // The merchant name is read from the current session, not from the Intent.
        tvMerchantInfo.setText(UserSession.getMerchantUser().getMerchantName());

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        // Both labels, "Done" and "Back", lead to the same finish(); only the text differs by
        // outcome.
        if(view.getId() == R.id.tv_next){
            finish();
        }
    }
}
