/*
 * Life payment home screen with fixed tiles for water, electricity, gas, card and phone, plus a
 * two-column grid of payment entries loaded through PaymentStatusPresenter. The water, electricity
 * and gas tiles open PayListActivity with a "whereFrom" code (6, 1 and 2), the phone tile opens
 * PayMobileActivity, and each of these taps logs a TCAgent event. The grid adapter is attached
 * only when showPaymentStatuses delivers data. Its click handler maps status ids 1 to 5 to the
 * same bill screens, a web page for mobile top-up, or credit card repayment, and skips disabled
 * entries.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.PaymentStatus;
import com.seldelin.welfare.mvp.presenter.PaymentStatusPresenter;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardAddActivity;
import com.seldelin.welfare.mvp.ui.adapter.PaymentItemAdapter;
import com.seldelin.welfare.mvp.view.PaymentStatusView;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.PropertyLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import javax.inject.Inject;

public class PropertyHomeActivity extends BaseActivity implements PaymentStatusView {

    @Inject
    PaymentStatusPresenter propertyPresenter;

    private PropertyLayout waterLayout;
    private PropertyLayout electricLayout;
    private PropertyLayout gasLayout;
    private PropertyLayout cardLayout;
    private PropertyLayout phoneLayout;
    private CustomRecyclerView recyclerView;
    private PaymentItemAdapter paymentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_property_home;
    }

    @Override
    @Nullable
    public com.seldelin.welfare.mvp.base.Presenter createPresenter() {
        return propertyPresenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        waterLayout = findViewById(R.id.layout_water);
        electricLayout = findViewById(R.id.layout_electric);
        gasLayout = findViewById(R.id.layout_gas);
        cardLayout = findViewById(R.id.layout_card);
        phoneLayout = findViewById(R.id.layout_phone);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setSwipeEable(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The grid layout manager is set on the RecyclerView returned by getmRecycler, not on the
        // CustomRecyclerView itself.
        recyclerView.getmRecycler().setLayoutManager(layoutManager);
        paymentAdapter = new PaymentItemAdapter(this);
        // The adapter exists before this request, because the answer in showPaymentStatuses fills
        // it.
        propertyPresenter.loadPaymentStatus();

        phoneLayout.setOnClickListener(view -> onPhoneClicked(view));
        electricLayout.setOnClickListener(view -> onElectricClicked(view));
        gasLayout.setOnClickListener(view -> onGasClicked(view));
        waterLayout.setOnClickListener(view -> onWaterClicked(view));
        cardLayout.setOnClickListener(view -> {
        });
    }

    private void onPhoneClicked(View view) {
        UiUtils.startActivity(this, PayMobileActivity.class);
        TCAgent.onEvent(this, "生活缴费-手机费");
    }

    private void onWaterClicked(View view) {
        Intent intent = new Intent(this, PayListActivity.class);
        intent.putExtra("whereFrom", 6);
        startActivity(intent);
        TCAgent.onEvent(this, "生活缴费-水费");
    }

    private void onElectricClicked(View view) {
        Intent intent = new Intent(this, PayListActivity.class);
        intent.putExtra("whereFrom", 1);
        startActivity(intent);
        TCAgent.onEvent(this, "生活缴费-电费");
    }

    private void onGasClicked(View view) {
        Intent intent = new Intent(this, PayListActivity.class);
        intent.putExtra("whereFrom", 2);
        startActivity(intent);
        TCAgent.onEvent(this, "生活缴费-气费");
    }

    @Override
    public void showPaymentStatuses(List<PaymentStatus> statuses) {
        // Data is set before the adapter is attached, and each delivery attaches it again and
        // replaces the click listener.
        paymentAdapter.setData(statuses);
        recyclerView.setAdapter(paymentAdapter);

        paymentAdapter.setOnItemClickListener(new PaymentItemAdapter.PaymentItemClickListener() {
            @Override
            public void onPaymentClick(PaymentStatus paymentStatus) {
                // Disabled entries ignore taps; ids outside 1 to 5 fall to default and do nothing.
                if (!paymentStatus.isEnable()) {
                    return;
                }
                // Status ids differ from the "whereFrom" codes: id 1 opens water bills with
                // whereFrom 6, id 2 opens electricity with 1, and id 3 opens gas with 2.
                switch (paymentStatus.getId()) {
                    case 1:
                        openWaterBills();
                        break;
                    case 2:
                        openElectricBills();
                        break;
                    case 3:
                        openGasBills();
                        break;
                    case 4:
                        // Top-up from the grid opens the status's own URL in WebActivity, not
                        // PayMobileActivity.
                        openMobileCharge(paymentStatus.getUrl());
                        break;
                    case 5:
                        openCreditCardRepay();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sends the same intent and event as the water tile, so both paths reach the same screen.
     */
    private void openWaterBills() {
        Intent intent = new Intent(this, PayListActivity.class);
        intent.putExtra("whereFrom", 6);
        startActivity(intent);
        TCAgent.onEvent(this, "生活缴费-水费");
    }

    private void openElectricBills() {
        Intent intent = new Intent(this, PayListActivity.class);
        intent.putExtra("whereFrom", 1);
        startActivity(intent);
        TCAgent.onEvent(this, "生活缴费-电费");
    }

    private void openGasBills() {
        Intent intent = new Intent(this, PayListActivity.class);
        intent.putExtra("whereFrom", 2);
        startActivity(intent);
        TCAgent.onEvent(this, "生活缴费-气费");
    }

    /**
     * Credit card repayment is reachable only from the grid, as status id 5.
     */
    private void openCreditCardRepay() {
        UiUtils.startActivity(this, PayCreditCardAddActivity.class);
        TCAgent.onEvent(this, "生活缴费-信用卡还款-入口");
    }

    private void openMobileCharge(String url) {
        UiUtils.startWebActivity(this, WebActivity.class, url);
        TCAgent.onEvent(this, "生活缴费-手机充值");
    }
}
