/*
 * Payment-code screen that shows the user's balance and draws a QR code and a barcode from a code
 * string delivered over a socket service. initViews starts CoreService and subscribes to
 * SocketEvent on RxBus. Each handled event either sends a packet back through ServiceManager,
 * draws a received code, or opens ScanResultActivity with a payment response. After the
 * create-code request, a Timer ticks every minute into a main-thread Handler that requests a fresh
 * code. onResume raises brightness and reloads the bill through BillPresenter, and onDestroy
 * undoes the service, timer and brightness changes.
 */
package com.seldelin.welfare.mvp.ui.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.bean.scan.PayResponse;
import com.seldelin.welfare.mvp.bean.scan.Response;
import com.seldelin.welfare.mvp.bean.scan.SocketEvent;
import com.seldelin.welfare.mvp.presenter.BillPresenter;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargeActivity;
import com.seldelin.welfare.mvp.view.BillView;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.service.socket.PacketBuilder;
import com.seldelin.welfare.service.socket.ServiceManager;
import com.seldelin.welfare.service.socket.CoreService;
import com.seldelin.welfare.util.BrightnessUtils;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import rx.Subscription;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class CreateCodeAcitivity extends BaseActivity implements BillView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_dk_tips)
    TextView tvDkTips;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_wallet)
    LinearLayout rlWallet;
    @BindView(R.id.iv_wechat_flag)
    ImageView ivWechatFlag;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_ali_flag)
    ImageView ivAliFlag;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.ll_big_code)
    LinearLayout layoutBigCode;
    @BindView(R.id.iv_big_code)
    ImageView ivBigCode;
    @BindView(R.id.ll_big_yi_code)
    LinearLayout layoutBigYiCode;
    @BindView(R.id.iv_big_yi_code)
    ImageView ivBigYiCode;

    @BindView(R.id.iv_yi_code)
    ImageView ivOneCode;

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @Inject
    BillPresenter presenter;

    /**
     * Intent for CoreService, kept so onDestroy can stop the same service that initViews started.
     */
    private Intent intent;

    /**
     * Passed to every create-code packet; nothing in this class changes it from 0.
     */
    private int refreshCount = 0;

    private User user;

    /**
     * Created in initViews and used by startRefreshTimer; it runs its tasks on its own background
     * thread.
     */
    private Timer timer;

    @Override
    public void initInjector() {
        component.injectCreateCodeAcitivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // user must be non-null here: it is dereferenced at once and again in onResume for the
        // bill request.
        user = UserSession.getUser();
        // The amount is divided by 100 before formatting. For example, 12345 becomes 123.45f.
        tvBalance.setText(CodeUtils.formatMoney(user.getAmount() / 100.0f));
        titleBar.setOnRightTextClickListener(this::onMerchantClicked);
        ivCode.setOnClickListener(this::showBigCode);
        ivOneCode.setOnClickListener(this::showBigYiCode);
        layoutBigCode.setOnClickListener(this::hideBigCode);
        layoutBigYiCode.setOnClickListener(this::hideBigYiCode);

        // The service is started before the RxBus subscription below; socket events posted before
        // the subscription exists are not seen by this screen.
        intent = new Intent(this, CoreService.class);
        startService(intent);

        Subscription subscription = RxBus.getInstance().toObservable(SocketEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSocketEvent);
        tvRefresh.setOnClickListener(this::refreshCode);
        // Added to the inherited subscriptions collection rather than stored in a field of its
        // own.
        subscriptions.add(subscription);

        ((App) getApplication()).addActivity(this);

        // The timer only starts scheduling when a 102 event arrives.
        timer = new Timer();
    }

    private void onMerchantClicked(View view) {
        UiUtils.startWebActivity(this, WebActivity.class, ApiConfig.nearbyUrl);
        TCAgent.onEvent(this, "首页-付款-受理商户");
    }

    /**
     * Draws the same code four times: a 170dp QR code, a 320×100dp barcode, a 300dp enlarged QR
     * code and a 360×120dp enlarged barcode.
     */
    private void showCode(String code) {
        try {
            // An empty code leaves the existing images untouched.
            if (code.isEmpty())
                return;
            ivCode.setImageBitmap(CodeUtils.createQrCode(code, UiUtils.dpToPx(170)));
            ivOneCode.setImageBitmap(CodeUtils.createBarcode(code, UiUtils.dpToPx(320), UiUtils.dpToPx(100), this, CodeUtils.formatCode(code)));
            ivBigCode.setImageBitmap(CodeUtils.createQrCode(code, UiUtils.dpToPx(300)));
            ivBigYiCode.setImageBitmap(CodeUtils.createBarcode(code, UiUtils.dpToPx(360), UiUtils.dpToPx(120), this, CodeUtils.formatCode(code)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void showBigCode(View view) {
        layoutBigCode.setVisibility(View.VISIBLE);
    }

    private void hideBigCode(View view) {
        layoutBigCode.setVisibility(View.GONE);
    }

    private void showBigYiCode(View view) {
        layoutBigYiCode.setVisibility(View.VISIBLE);
    }

    private void hideBigYiCode(View view) {
        layoutBigYiCode.setVisibility(View.GONE);
    }

    /**
     * Dispatch on the event number. 101 sends the packet from buildSidPacket. 102 requests a code
     * and starts the refresh timer. 201 carries a Response whose result is drawn. 103 and 104 both
     * open ScanResultActivity with the PayResponse under the "response" extra. Any other number is
     * ignored.
     */
    private void onSocketEvent(SocketEvent event) {
        switch (event.event) {
            case 101:
                ServiceManager.getInstance().sendPacket(PacketBuilder.buildSidPacket());
                break;
            case 102:
                // startRefreshTimer runs once per 102 event; each run schedules another repeating
                // task on the same timer.
                ServiceManager.getInstance().sendPacket(PacketBuilder.buildCreateCodePacket(refreshCount));
                startRefreshTimer();
                break;
            case 201:
                // The casts rely on the sender pairing each event number with this payload type; a
                // mismatch throws ClassCastException.
                Response response = (Response) event.t;
                showCode(response.getResult());
                break;
            case 103:
                PayResponse payResponse = (PayResponse) event.t;
                Intent intent = new Intent(this, ScanResultActivity.class);
                intent.putExtra("response", payResponse);
                startActivity(intent);
                break;
            case 104:
                PayResponse payResponse1 = (PayResponse) event.t;
                Intent intent1 = new Intent(this, ScanResultActivity.class);
                intent1.putExtra("response", payResponse1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Manual refresh sends the same packet as the timer, outside its schedule.
     */
    private void refreshCode(View view) {
        ServiceManager.getInstance().sendPacket(PacketBuilder.buildCreateCodePacket(refreshCount));
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper, which is
     * the main thread for activities. Timer ticks are marshalled here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, the value the timer task sets, triggers a send.
            if (msg.what == 1)
                ServiceManager.getInstance().sendPacket(PacketBuilder.buildCreateCodePacket(refreshCount));
        }
    };

    /**
     * Only maximizes brightness, and onDestroy restores it. It is called from every onResume.
     */
    private void keepScreenOn() {
        BrightnessUtils.maximizeBrightness(this);
    }


    /**
     * The first tick comes after 60 000 ms and then repeats every 60 000 ms. The task runs on the
     * Timer thread, so it only posts a message and the Handler does the send.
     */
    private void startRefreshTimer() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 1 * 60 * 1000, 1 * 60 * 1000);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_code;
    }

    @OnClick(R.id.tv_recharge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                Intent intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showBill(Bill bill) {
        // Same scaling as in initViews. The raw amount is also cached under "balance" in
        // SharedPrefs.
        tvBalance.setText(CodeUtils.formatMoney(bill.getAmount() / 100.0f));
        SharedPrefs.getInstance().putInt("balance", bill.getAmount());
    }

    @Override
    public void onBackPressed() {
        // Back first closes the enlarged QR code, then the enlarged barcode, and only leaves the
        // screen when neither is showing.
        if (layoutBigCode.getVisibility() == View.VISIBLE) {
            layoutBigCode.setVisibility(View.GONE);
        } else if (layoutBigYiCode.getVisibility() == View.VISIBLE) {
            layoutBigYiCode.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BrightnessUtils.restoreBrightness(this);
        // The null check guards against initViews not having created the timer.
        if (timer != null)
            timer.cancel();
        // Stops the service through the Intent that initViews used to start it.
        stopService(intent);
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        keepScreenOn();
        // Reloads the balance on every resume, including returns from RechargeActivity; the result
        // arrives in showBill.
        presenter.loadBill(user.getCard());
    }
}
