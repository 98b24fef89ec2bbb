/*
 * Shows the outcome of a scan payment or revocation and keeps that screen current from bus events.
 * initViews reads a PayResponse from the intent, renders the status icon, headline and amounts,
 * subscribes to SocketEvent and PayCancel on the main thread, and requests an advert that is shown
 * by showAdv. Socket events 103 and 104 render the response they carry, a PayCancel with flag -1
 * closes the screen, and the next button calls App.finishAllActivities. The static currentOrderId
 * holds the latest order id, which ResultHandler uses when it sends an order packet before
 * finishing.
 */
package com.seldelin.welfare.mvp.ui.activity.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.bean.PayCancel;
import com.seldelin.welfare.mvp.bean.PayResult;
import com.seldelin.welfare.mvp.bean.scan.PayResponse;
import com.seldelin.welfare.mvp.bean.scan.SocketEvent;
import com.seldelin.welfare.mvp.presenter.AdvPresenter;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.AdvView;
import com.seldelin.welfare.service.socket.PacketBuilder;
import com.seldelin.welfare.service.socket.ServiceManager;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ScanResultActivity extends BaseActivity implements AdvView{

    /**
     * Message what-code handled by ResultHandler: it shows a toast, sends an order packet for
     * currentOrderId, then finishes.
     */
    private static final int MSG_CANCEL_PAY = 1;
    /**
     * Message what-code whose obj ResultHandler casts to a Map<String, String> and wraps in a
     * PayResult.
     */
    private static final int SDK_PAY_FLAG = 1000;

    @BindView(R.id.title_bar) TitleBarView titleBar;
    @BindView(R.id.view_fail) View viewFail;//缺省页
    @BindView(R.id.view_fail1) View viewFail1;//缺省页
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.cardview_info)
    LinearLayout cardviewInfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_ad)
    ShapeImageView ivAd;
    @BindView(R.id.fl_get_msg)
    FrameLayout flMsg;//获取积分卡片提示
    @BindView(R.id.tv_msg_money)
    TextView tvMoney;//获取积分金额
    @BindView(R.id.tv_msg_time)
    TextView tvTime;//获取积分时间
    @BindView(R.id.tv_pay_first)
    TextView tvPayFirst;//积分 通用
    @BindView(R.id.tv_pay_second)
    TextView tvPaySecond;//积分 专项
    /**
     * Filled by component.inject in initInjector; createPresenter returns this same field, so it
     * stays null until injection has run.
     */
    @Inject
    AdvPresenter presenter;

    /**
     * Static, so every instance shares it and it outlives the activity; initViews and each 103 or
     * 104 socket event overwrite it with the latest order id, and ResultHandler reads it.
     */
    public static String currentOrderId;
    private PayResponse payResponse;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_result;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // The caller must put a PayResponse under the key "response"; the cast assumes that type.
        payResponse = (PayResponse) getIntent().getSerializableExtra("response");
        currentOrderId = payResponse.getOrderId();
        new ResultHandler(this);

        // Order matters: showAmounts runs last and sets tvPayResult's visibility again, keeping it
        // hidden for order type 1.
        showPayStatus(payResponse);
        showAmounts(payResponse);

        // observeOn moves each event to the main thread, so the view updates in the handlers run
        // there whatever thread posts to RxBus.
        Subscription subscriptionOrder = RxBus.getInstance().toObservable(SocketEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketEvent -> handleSocketEvent(socketEvent));

        Subscription subscriptionCancel = RxBus.getInstance().toObservable(PayCancel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payCancel -> onPayCancel(payCancel));

        subscriptions.add(subscriptionOrder);
        subscriptions.add(subscriptionCancel);

        btnNext.setOnClickListener(view->{
            onNextClicked(view);

        });

        presenter.loadAdv(137);
        ((App) getApplication()).addActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    public void showAdv(Adv adv) {
        // A null advert or one with no image URL leaves ivAd untouched, so it keeps the visibility
        // the layout gives it.
        if (adv!=null&&!TextUtils.isEmpty(adv.getImg())) {
            ivAd.setVisibility(View.VISIBLE);
            Glide.with(this).load(adv.getImg()).crossFade().into(ivAd);
            ivAd.setOnClickListener(view->{
                openAdvertisement(adv,view);
            });
        }
    }

    @Override
    public void showAdvEmpty() {
    }

    private void openAdvertisement(Adv adv,View view) {
        // Opens the advert's url with its go_type in WebActivity through UiUtils, then records an
        // analytics event that carries the advert title under the key 广告名称.
        UiUtils.startUrlActivity(ScanResultActivity.this, WebActivity.class, adv.getGo_type(),adv.getUrl());
        Map<String,String> map = new HashMap<>();
        map.put("广告名称",adv.getTitle());
        TCAgent.onEvent(ScanResultActivity.this, "广告","扫码付广告",map);

    }


    //socket event,从socket收到的消息
    private void handleSocketEvent(SocketEvent socketEvent) {
        // Event 103 renders with showPayStatus and event 104 with showCancelStatus; both cast t to
        // PayResponse, update currentOrderId and refresh the amounts. Any other event code is
        // ignored.
        if (socketEvent.event == 103) {
            PayResponse response = (PayResponse) socketEvent.t;
            currentOrderId = response.getOrderId();
            showPayStatus(response);
            showAmounts(response);
        } else if (socketEvent.event == 104) {
            PayResponse response = (PayResponse) socketEvent.t;
            currentOrderId = response.getOrderId();
            showCancelStatus(response);
            showAmounts(response);
        }

    }

    private void onPayCancel(PayCancel payCancel) {
        // Only flag -1 closes the screen; other flags are ignored.
        if (payCancel.flag == -1){
            finish();
        }
    }

    /**
     * Delegates to App.finishAllActivities; this activity registered itself with addActivity in
     * initViews and unregisters in onDestroy.
     */
    private void onNextClicked(View view) {
        ((App)getApplication()).finishAllActivities();
    }

    //显示支付状态
    private void showPayStatus(PayResponse response) {
        // Order type 1 uses the revocation wording (撤销成功 or 撤销失败) and hides tvPayResult; other
        // types use the payment wording and also treat state 2 as waiting. A state that matches no
        // branch leaves tvPay and ivResult as they were, and on failure a non-empty errorMsg
        // replaces the default text.
        if (response.getOrderType() == 1){
            if (response.getState() == 0) {
                tvPay.setText("撤销成功");
                ivResult.setImageResource(R.mipmap.pay_success);
            } else if (response.getState() == 1) {
                if (response.getErrorMsg().isEmpty()) {
                    tvPay.setText("撤销失败");
                } else {
                    tvPay.setText(response.getErrorMsg());
                }
                ivResult.setImageResource(R.mipmap.pay_fail);
            }

            tvPayResult.setVisibility(View.GONE);
        }else {
            if (response.getState() == 0) {
                tvPay.setText("支付成功");
                ivResult.setImageResource(R.mipmap.pay_success);
            } else if (response.getState() == 1) {
                if (response.getErrorMsg().isEmpty()) {
                    tvPay.setText("支付失败");
                } else {
                    tvPay.setText(response.getErrorMsg());
                }
                ivResult.setImageResource(R.mipmap.pay_fail);
            } else if (response.getState() == 2) {
                tvPay.setText("等待支付");
                ivResult.setImageResource(R.mipmap.pay_waiting);

            }

        }
    }

    /**
     * Renders the same texts and icons as showPayStatus for each order type and state; socket
     * event 104 takes this path.
     */
    private void showCancelStatus(PayResponse response) {
        if (response.getOrderType() == 1){
            if (response.getState() == 0) {
                tvPay.setText("撤销成功");
                ivResult.setImageResource(R.mipmap.pay_success);
            } else if (response.getState() == 1) {
                if (response.getErrorMsg().isEmpty()) {
                    tvPay.setText("撤销失败");
                } else {
                    tvPay.setText(response.getErrorMsg());
                }
                ivResult.setImageResource(R.mipmap.pay_fail);
            }

            tvPayResult.setVisibility(View.GONE);
        }else {
            if (response.getState() == 0) {
                tvPay.setText("支付成功");
                ivResult.setImageResource(R.mipmap.pay_success);
            } else if (response.getState() == 1) {
                if (response.getErrorMsg().isEmpty()) {
                    tvPay.setText("支付失败");
                } else {
                    tvPay.setText(response.getErrorMsg());
                }
                ivResult.setImageResource(R.mipmap.pay_fail);
            } else if (response.getState() == 2) {
                tvPay.setText("等待支付");
                ivResult.setImageResource(R.mipmap.pay_waiting);

            }

        }
    }

    //显示金额等
    private void showAmounts(PayResponse response) {
        // Visibility is set again here because showPayStatus only ever hides tvPayResult; for
        // order type 1 it stays gone, otherwise it is shown.
        tvPayResult.setVisibility(response.getOrderType() == 1 ? View.GONE : View.VISIBLE);
        // Amounts are in hundredths: an amount of 1250 becomes 1250f / 100 = 12.5 before
        // CodeUtils.formatMoney, then 元 is appended.
        tvPayResult.setText(CodeUtils.formatMoney((float)response.getAmount() / 100) + "元");
        // Each credit line is only ever made visible, never hidden, so a line shown for one
        // response keeps its last text when a later response has a zero amount.
        if (response.getNormalAmount() > 0) {
            tvPayFirst.setVisibility(View.VISIBLE);
            tvPayFirst.setText("通用积分: " + CodeUtils.formatMoney((float) response.getNormalAmount() / 100 )+ "元");
        }
        if (response.getItemAmount() > 0) {
            tvPaySecond.setVisibility(View.VISIBLE);
            tvPaySecond.setText("专项积分(" + response.getItemName() + "): " + CodeUtils.formatMoney((float) response.getItemAmount() / 100 )+ "元");
        }
    }

    /**
     * An inner class, so finish here closes the enclosing ScanResultActivity; it handles
     * MSG_CANCEL_PAY and SDK_PAY_FLAG and ignores every other what-code.
     */
    public class ResultHandler extends Handler {

        public ResultHandler(Context context) {

        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CANCEL_PAY:
                    ToastUtils.showShort("取消支付");
                    // With no current order id the toast still shows, but no packet is sent and
                    // the screen stays open.
                    if (!TextUtils.isEmpty(currentOrderId)) {
                        ServiceManager.getInstance().sendPacket(PacketBuilder.buildOrderPacket(currentOrderId));
                        finish();
                    }
                    break;
                case SDK_PAY_FLAG: {
                    // msg.obj must be a Map<String, String>; SuppressWarnings covers this
                    // unchecked cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //socket 已判断，服务器端处理的结果
                    } else {
                        // Status 6001 follows the same steps as MSG_CANCEL_PAY (toast, order
                        // packet for currentOrderId, finish); any other status that is not 9000
                        // does nothing.
                        if (TextUtils.equals(resultStatus, "6001")){
                            ToastUtils.showShort("取消支付");
                            if (!TextUtils.isEmpty(currentOrderId)) {
                                ServiceManager.getInstance().sendPacket(PacketBuilder.buildOrderPacket(currentOrderId));
                                finish();
                            }

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }


}
