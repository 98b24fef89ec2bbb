/*
 * Takes the amount and channel flags from RechargeActivity, lets the user choose WeChat Pay or
 * Alipay and confirm the service agreement, then asks RechargePresenter for an order. The
 * presenter hands the order back through showRecharge, which either sends a WeChat SDK request or
 * runs Alipay's PayTask on a worker thread. The Alipay result is posted to PayResultHandler, which
 * shows a toast and opens WXPayEntryActivity with the outcome. payType, set by the radio-group
 * listener, decides both the order request and which channel showRecharge starts.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.RechargeView;
import com.seldelin.welfare.mvp.bean.PayOrderInfo;
import com.seldelin.welfare.mvp.bean.PayResult;
import com.seldelin.welfare.mvp.bean.Recharge;
import com.seldelin.welfare.mvp.presenter.RechargePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import javax.inject.Inject;

public class RechargePayActivity extends BaseActivity implements RechargeView {
    @BindView(R.id.next_step)
    Button btnNext;
    @BindView(R.id.charge)
    RadioGroup mChargeGroup;
    @BindView(R.id.ali_pay)
    RadioButton aliButton;
    @BindView(R.id.we_chat_pay)
    RadioButton weChatButton;
    @BindView(R.id.img_select)
    ImageView imgSelect;

    /**
     * The agreement starts ticked; img_select toggles it, and next is refused while it is off.
     */
    private boolean isAgreementChecked = true;
    /**
     * 0 means no channel chosen, 1 means WeChat Pay and 2 means Alipay; the value is passed to the
     * presenter unchanged.
     */
    private int payType = 0;
    private int payAmountFen;

    @Inject
    RechargePresenter presenter;

    private boolean isAlipayEnabled;
    private boolean isWechatPayEnabled;

    private PayResultHandler payResultHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_pay;
    }

    @Override
    public void initInjector() {
        component.injectRechargePayActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        btnNext.setText("支付" + getIntent().getStringExtra("money") + "元");
        // These calls only make buttons visible. A channel missing from the server's list keeps
        // whatever visibility the layout gives it.
        isAlipayEnabled = getIntent().getBooleanExtra("isAlipay",false);
        isWechatPayEnabled = getIntent().getBooleanExtra("isWechatPay",false);
        if(isAlipayEnabled)
            aliButton.setVisibility(View.VISIBLE);
        if(isWechatPayEnabled)
            weChatButton.setVisibility(View.VISIBLE);
        // The string is parsed as a float, scaled by 100 and truncated. The previous screen sends
        // digits only, so "300" gives 30000.
        payAmountFen = (int) (Float.parseFloat(getIntent().getStringExtra("money")) * 100);
        // The Handler attaches to the looper of the thread running initViews. The Alipay worker
        // thread posts to it, so handleMessage runs back on this thread and can show toasts and
        // start activities.
        payResultHandler = new PayResultHandler(this);
        ((App) getApplication()).addActivity(this);
        setListener();
    }

    private void setListener() {
        mChargeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Check ids other than these two buttons leave payType unchanged.
                if (checkedId == R.id.we_chat_pay) {
                    payType = 1;
                } else if (checkedId == R.id.ali_pay) {
                    payType = 2;
                }

            }
        });
    }

    @Override
    public void showRecharge(Recharge recharge) {
        Log.e("data", recharge.getOrderId());
        if (payType == 1) {
            startWechatPay(recharge);
        } else {
            Log.e("data_", recharge.getPayOrderInfo());
            startAlipayPay(recharge.getPayOrderInfo());
        }
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @OnClick({R.id.img_select, R.id.next_step,R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_select:
                if (isAgreementChecked) {
                    imgSelect.setImageResource(R.mipmap.btn_common_pay_card_normal);
                    isAgreementChecked = !isAgreementChecked;
                } else {
                    imgSelect.setImageResource(R.mipmap.btn_common_pay_card_selected);
                    isAgreementChecked = !isAgreementChecked;
                }
                break;
            case R.id.next_step:
                if (!isAgreementChecked) {
                    Toast.makeText(RechargePayActivity.this, "请先勾选《示例平台充值服务协议》", Toast.LENGTH_SHORT).show();
                } else if (payType == 0) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.loadRecharge(payAmountFen, payType);
                }
                break;
            case R.id.tv_protocol:
                openWebPage("http://imgs.payportal.example/service_protocol/recharge_protocol.html");
                break;
        }
    }

    /**
     * payOrderInfo is JSON parsed by Gson into PayOrderInfo, and its fields are copied into a
     * PayReq. If parsing yields null, nothing is sent and the user gets no feedback. The app is
     * registered with the WeChat API before the request is sent, and no payment result comes back
     * through this method.
     */
    private void startWechatPay(Recharge recharge) {
        PayOrderInfo payOrderInfo = new Gson().fromJson(recharge.getPayOrderInfo(), PayOrderInfo.class);
        if (payOrderInfo != null) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = payOrderInfo.getPartnerId();
            request.prepayId = payOrderInfo.getPrepayId();
            request.packageValue = payOrderInfo.getmPackage();
            request.nonceStr = payOrderInfo.getNonceStr();
            request.timeStamp = payOrderInfo.getTimeStamp();
            request.sign = payOrderInfo.getSign();
            wxapi.sendReq(request);
        }
    }

    /**
     * PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread. Its
     * result map is wrapped in a message with what 1000 and handed to payResultHandler for the UI
     * thread.
     */
    private void startAlipayPay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message message = new Message();
                message.what = 1000;
                message.obj = result;
                payResultHandler.sendMessage(message);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public class PayResultHandler extends Handler {

        public PayResultHandler(Context context) {

        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.showShort("取消支付");
                    break;
                case 1000:
                    // msg.obj is the Map built from payV2 in startAlipayPay, which is why the cast
                    // holds for what 1000.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = result.getResult();
                    String resultStatus = result.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargePayActivity.this, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(RechargePayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 50).putExtra("result", 1));
                    } else {
                        Toast.makeText(RechargePayActivity.this, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(RechargePayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 50).putExtra("result", 0));
                    }
                    break;
            }
        }
    }
}
