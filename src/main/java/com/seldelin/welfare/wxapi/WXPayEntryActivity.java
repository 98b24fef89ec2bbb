/*
 * An activity that receives WeChat pay results through the SDK's IWXAPIEventHandler and shows a
 * success or failure screen. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onResp. onResp maps the error code to payResult: 1 for
 * success, 0 for an error, -1 for a cancel. A cancel also notifies the socket service and RxBus,
 * then finishes. onResume draws the result from payResult and whereFrom, and the complete button
 * posts payResult as a ResultCode on RxBus and closes.
 */
package com.seldelin.welfare.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.PayCancel;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.net.param.ResultCode;
import com.seldelin.welfare.service.socket.PacketBuilder;
import com.seldelin.welfare.service.socket.ServiceManager;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.widget.TitleBarView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调接口
 */

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_complete)
    Button btnComplete;


    private int whereFrom;

    /**
     * The -1 is replaced in onCreate by the intent's "result" extra, which defaults to 0 when
     * absent.
     */
    private int payResult = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_results);
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        payResult = getIntent().getIntExtra("result", 0);
        // Must run before btnComplete is used below, since the bound fields are null until then.
        ButterKnife.bind(this);
        IWXAPI api = WXAPIFactory.createWXAPI(this, ApiConfig.wxAppId, false);
        api.handleIntent(getIntent(), this);
        btnComplete.setOnClickListener(this::onCompleteClick);
    }

    private void onCompleteClick(View v) {
        RxBus.getInstance().post(new ResultCode(payResult));
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery, so later reads see the new extras.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, ApiConfig.wxAppId, false).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5: 支付结果
        if (baseResp.getType() == 5) {
            //支付结果返回。
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                //成功了
                payResult = 1;
                ((App) getApplication()).finishAllActivities();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                //支付出错
                payResult = 0;
                ((App) getApplication()).finishAllActivities();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                //用户取消了支付。
                payResult = -1;
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                // Only when an order is pending does a cancel send that order's packet and post
                // PayCancel.
                if (!TextUtils.isEmpty(ScanResultActivity.currentOrderId)) {
                    ServiceManager.getInstance().sendPacket(PacketBuilder.buildOrderPacket(ScanResultActivity.currentOrderId));
                    RxBus.getInstance().post(new PayCancel(-1));
                }
                // Only the cancel branch finishes here; success and error leave the activity for
                // onResume to draw.
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshResultView();
    }

    /**
     * 显示 支付成功还是 支付失败
     */
    private void refreshResultView() {
        // The tip shows only when there is no current order and whereFrom is not 1; for example
        // whereFrom 1 with no order hides it.
        if (TextUtils.isEmpty(ScanResultActivity.currentOrderId)) {
            tvTips.setVisibility(View.VISIBLE);
            if (whereFrom == 1) {
                tvTips.setVisibility(View.GONE);
            }
        } else {
            tvTips.setVisibility(View.GONE);
        }
        // Only 1 counts as success, so both 0 and -1 show the failure view.
        if (payResult == 1) {
            ivResult.setImageResource(R.mipmap.pay_success);
            tvResult.setText("支付成功");
            tvTips.setText(getResources().getString(R.string.wx_pay_entry_tv_charge_success));
            // Turns phone numbers in the success tip into tappable links.
            Linkify.addLinks(tvTips, Linkify.PHONE_NUMBERS);
            ((App) getApplication()).finishAllActivities();
        } else {
            ivResult.setImageResource(R.mipmap.pay_fail);
            tvResult.setText("支付失败");
            ((App) getApplication()).finishAllActivities();
        }
    }
}
