/*
 * Second recharge step. It receives the fen amount and the display text from ChargeActivity, lets
 * the user pick a payment channel, and requires the protocol checkbox before asking the injected
 * OrderPayPresenter for an order. The presenter calls showAliPay or showWechatPay, which hand the
 * order to PayTask on a worker thread or to PayPlugin.unifiedAppPay. The PayTask result returns
 * through PayHandler on the main thread. There it shows a toast and opens WXPayEntryActivity with
 * whereFrom 1 and result 1 or 0.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.PayResult;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.NewOrderWechatBean;
import com.seldelin.welfare.mvp.presenter.OrderPayPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.welfare.mvp.view.PayOrderView;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.wxapi.WXPayEntryActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.util.Map;

import javax.inject.Inject;

public class ChargeNewTwoActivity extends BaseActivity implements PayOrderView {


    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.we_chat_pay)
    RadioButton weChatPay;
    @BindView(R.id.ali_pay)
    RadioButton aliPay;
    @BindView(R.id.charge)
    RadioGroup charge;
    @BindView(R.id.user_protocol)
    TextView userProtocol;
    /**
     * Starts at 1, so the ali path is used until the radio group reports the other button.
     */
    private int payType = 1; // 1 ali , 2 wechat
    /**
     * Amount in fen from ChargeActivity; it is 0 if the extra is missing.
     */
    private int money;
    @BindView(R.id.agreeUserProtocolCtView)
    CheckBox agreeUserProtocolCtView;

    // 阿里支付
    private static final int SDK_PAY_FLAG = 1000;

    private String originalMoney;

    /**
     * Set by initInjector, which BaseActivity calls before createPresenter, so createPresenter
     * returns this injected instance.
     */
    @Inject
    OrderPayPresenter rechargePresenter;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public void initInjector() {
        component.injectChargeNewTwoActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_two;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        money = getIntent().getIntExtra("charge_money", 0);
        originalMoney = getIntent().getStringExtra("original_money");
        nextStep.setText("支付" + originalMoney+"元");
        // Created on the main thread without an explicit looper, so its messages are handled
        // there. It must exist before startAliPay posts a result.
        handler = new PayHandler(this);
        charge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.we_chat_pay) {
                    payType = 2; // 微信
                } else if (checkedId == R.id.ali_pay) {
                    payType = 1; // 支付宝
                }
            }
        });
        RxView.clicks(userProtocol).subscribe(this::openProtocol);
        RxView.clicks(nextStep).subscribe(this::onNextClick);
        ((App) getApplication()).addActivity(this);
    }


    private void openProtocol(Void aVoid) {
        // This relative path reaches WebActivity as its "url" extra.
        openWebPage("wenchuangxieyi/RechargeProtocol.html");
    }

    private void onNextClick(Void aVoid) {
        submitRecharge();
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return rechargePresenter;
    }


    /**
     * The protocol checkbox gates everything. The fen amount is sent as a string, for example
     * "12345" for 123.45.
     */
    private void submitRecharge() {//点击下一步参数表单
        if (!agreeUserProtocolCtView.isChecked()) {
            ToastUtils.showShort("请阅读并同意《充值服务协议》!");
            return;
        }
        showProgress("正在生成充值订单");
        if (payType == 1) {
            rechargePresenter.createAliPayOrder(UserSession.getPhone(), money + "", UserSession.getUser().getCard());
        } else if (payType == 2) {
            rechargePresenter.createWechatOrder(UserSession.getPhone(), money + "", UserSession.getUser().getCard());
        }
    }


    @Override
    public void showAliPay(AliOrder order) {
        startAliPay(order);
    }

    @Override
    public void showWechatPay(NewOrderWechatBean order) {
        startWechatPay(order);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    //微信  自定义代码
    private void startWechatPay(NewOrderWechatBean order) {
        // Clears the static current order id on ScanResultActivity before the WeChat-type payment
        // starts.
        ScanResultActivity.currentOrderId = "";
        RequestMsg msg = new RequestMsg();
        msg.setTokenId(order.getToken_id());
        msg.setTradeType(MainApplication.WX_APP_TYPE);//微信app支付类型
        msg.setAppId(ApiConfig.wxAppId);//微信AppID
        PayPlugin.unifiedAppPay(ChargeNewTwoActivity.this, msg);
    }

    //支付宝 自定义代码
    private void startAliPay(AliOrder order) {
        // payV2 is called on its own new thread, and its result map is posted back to the handler
        // as an SDK_PAY_FLAG message.
        final String payInfo = order.getPayOrderInfo();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeNewTwoActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler handler;

    /**
     * Turns the PayTask result message into a toast and the result screen. The constructor
     * argument is not stored, and the outer activity is reached through the inner-class reference.
     */
    public class PayHandler extends Handler {

        public PayHandler(Context activity) {
        }

        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the result map, and success is decided only by a string
                    // comparison of resultStatus.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChargeNewTwoActivity.this, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ChargeNewTwoActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 1).putExtra("result", 1));
                    } else {
                        Toast.makeText(ChargeNewTwoActivity.this, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ChargeNewTwoActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 1).putExtra("result", 0));
                    }
                    break;
                }
                // A message with what set to 1 only shows a cancel toast.
                case 1: {
                    ToastUtils.showShort("取消充值");
                    break;
                }
                default:
                    break;
            }
        }
    }

}
