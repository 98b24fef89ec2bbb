/*
 * Runs the payment screen for one order. initViews reads the serialized order from the intent and
 * asks PayPresenter to load it; showOrder stores the Order, fades in the overlay and slides up a
 * ConfirmPayFragment. Payment can then go through a password fragment, through the Alipay SDK on a
 * worker thread that reports back via PayResultHandler, or through a WeChat PayReq built from JSON
 * order info. RxBus BaseBean and ResultCode events are handled on the main thread until onDestroy.
 * The payResult field is shared with PayPasswordFragment and goes back to the caller as the
 * "payResult" extra when the screen closes.
 */
package com.seldelin.welfare.mvp.ui.activity.pay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import com.alipay.sdk.app.PayTask;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.PayPresenter;
import com.seldelin.welfare.mvp.view.ConditionView;
import com.seldelin.welfare.mvp.view.PayView;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.bean.PayOrderInfo;
import com.seldelin.welfare.mvp.bean.PayResult;
import com.seldelin.welfare.mvp.bean.base.BaseBean;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.pay.Order;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.welfare.net.param.ResultCode;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Subscription;

import java.util.Map;

import javax.inject.Inject;

public class OrderPayActivity extends BaseActivity implements PayView,ConditionView{
    /**
     * Message codes read by PayResultHandler; with SDK_PAY_FLAG, msg.obj holds the Alipay result
     * map.
     */
    private static final int SDK_PAY_FLAG = 1000;
    private static final int SDK_CANCEL_FLAG =1;

    /**
     * Stays 0 until showOrder registers the layout listener; after that it is refreshed on every
     * layout pass of contentLayout.
     */
    public int contentWidth;
    private RelativeLayout payLayout;
    private RelativeLayout contentLayout;

    /**
     * Created in initViews; startAlipay's worker thread posts to it, so Alipay payment must not
     * start before initViews has run.
     */
    private PayResultHandler handler;
    /**
     * payPresenter is the presenter that createPresenter hands to the base class; orderPresenter
     * is started, attached and destroyed by hand in this class.
     */
    @Inject
    PayPresenter payPresenter;
    @Inject
    ConditionPresenter orderPresenter;

    private HeXinPayOrder orderToPay;
    private AlertDialog dialog;

    /**
     * -1 while the outcome is unknown; set to 1 on success by PayPasswordFragment and to 0 on its
     * failure, or to any ResultCode value from RxBus, and read by onBackPressed and setPayResult.
     */
    public int payResult = -1;
    /**
     * defaultPayType goes to createAliPayment as an int; alternatePayType goes to createAliOrder
     * as a string, so 2 is sent as "2".
     */
    private int defaultPayType = 1;
    private int alternatePayType =2;
    /**
     * Null until showOrder runs; showPasswordFragment, payWithType and payWithDefaultType
     * dereference it, so they must only be reached after the order has loaded.
     */
    private Order order;
    private ConfirmPayFragment confirmPayFragment = null;

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认放弃付款？");
        // Confirm calls the overridden finish(), so the close animation still runs and the result
        // is set before the activity really ends; Cancel only closes the dialog.
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderPayActivity.this.dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.show();


    }

    /**
     * Calls super.finish() directly because this class's finish() only starts the close animation;
     * this is the real exit used when that animation ends and on ResultCode events.
     */
    private void exitActivity() {
        super.finish();
    }

    private void startAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands the
        // result map to handler instead of touching the UI here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String,String> result = alipay.payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread; since
     * initViews builds it on the main thread, handleMessage may safely show toasts and start
     * activities.
     */
    public class PayResultHandler extends Handler {

        public PayResultHandler(Context context) {

        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String,String>)msg.obj);
                    payResult.getResult();

                    // Only resultStatus decides the branch. Both branches open WXPayEntryActivity
                    // with whereFrom 50, passing result 1 on success and 0 otherwise, so any
                    // status other than "9000" takes the failure path.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if(TextUtils.equals(resultStatus,"9000")) {
                        //支付成功
                        Toast.makeText(OrderPayActivity.this,"支付宝支付成功",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OrderPayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom",50).putExtra("result", 1));
                    } else {
                        //支付失败
                        Toast.makeText(OrderPayActivity.this, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OrderPayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom",50).putExtra("result", 0));
                    }
                    break;
                case SDK_CANCEL_FLAG: {
                    ToastUtils.showShort("取消支付");
                }
                break;
                default:
                    break;
            } }
    }

    //显示支付渐入动画
    private void showPayFragment(final Order order) {
        //渐进显示
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(payLayout,"alpha",0,1);
        // The fragment is swapped in when the fade starts, and the content only slides up once the
        // fade ends, so the two animations run one after the other.
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                   /*
                渐变开始时加载确认支付fragment
                 */
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                confirmPayFragment = ConfirmPayFragment.newInstance(order);
                // Replaced without a back stack entry, so Back never pops out of the confirm
                // fragment; commitAllowingStateLoss lets the commit run even after state has been
                // saved.
                transaction.replace(R.id.content_layout, confirmPayFragment);
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //弹出显示确认支付界面
                contentLayout.setVisibility(View.VISIBLE);
                // Starts one full height below the current offset and returns to it; with a 600 px
                // tall layout at translationY 0 it slides from 600 to 0 in 500 ms.
                ObjectAnimator slideUpAnim = ObjectAnimator.ofFloat(contentLayout, "translationY", contentLayout.getTranslationY() + contentLayout.getHeight(), contentLayout.getTranslationY());
                slideUpAnim.setDuration(500).start();

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        alphaAnimator.start();
    }

    /**
     * Any BaseBean on RxBus hides the progress indicator, including the one payWithType shows;
     * only errorCode 80049 also shows the pay-password error.
     */
    private void handleBaseResponse(BaseBean r) {
        hideProgress();
        if(r != null && r.errorCode == 80049)
            UiUtils.showPayPasswordError(this);
    }

    /**
     * The ResultCode value becomes payResult and is returned at once through exitActivity,
     * skipping the close animation.
     */
    private void handlePayResultEvent(ResultCode r){
        payResult = r.value;
        setPayResult();
        exitActivity();
    }
    private void queryOrderStatus(){
        // The reply arrives in showOrder, which builds the UI; orderToPay must already be set from
        // the intent.
        payPresenter.loadOrder(orderToPay.getOrderNumber());
    }

    private void setPayResult() {
        // Always reports RESULT_OK; the outcome travels only in the "payResult" extra.
        Intent intent = new Intent();
        intent.putExtra("payResult",payResult);
        setResult(RESULT_OK,intent);
    }

    /**
     * 收到支付宝订单后调起支付宝支付
     * @param order
     */
    @Override
    public void showAliOrder(AliOrder order) {
        // Hides the progress shown by payWithType before handing the order string to the Alipay
        // SDK.
        hideProgress();
        String orderInfo = order.getPayOrderInfo();
        startAlipay(orderInfo);
    }

    public void showSetPayPwdDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您尚未设置支付密码，请先设置");
        builder.setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiUtils.startActivity(OrderPayActivity.this, SetPayPwdActivity.class);
            }
        });
        dialog = builder.create();
        // Not cancelable by Back or by touching outside, so the only way out is the button that
        // opens SetPayPwdActivity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 调起微信支付
     * @param order
     */
    @Override
    public void showAliOrderPaid(AliOrder order) {
        // The AliOrder's payOrderInfo is parsed as JSON into PayOrderInfo; if parsing gives null,
        // no request is sent. Each field is copied into a PayReq and sent through the WeChat SDK,
        // whose reply does not come back to this method.
        PayOrderInfo orderInfo = new Gson().fromJson(order.getPayOrderInfo(), PayOrderInfo.class);
        if (orderInfo != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(this,null);
            api.registerApp("YOUR_WECHAT_APP_ID");//替换成自己的appid
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = orderInfo.getPartnerId();
            request.prepayId = orderInfo.getPrepayId();
            request.packageValue = orderInfo.getmPackage();
            request.nonceStr = orderInfo.getNonceStr();
            request.timeStamp = orderInfo.getTimeStamp();
            request.sign = orderInfo.getSign();
            api.sendReq(request);
        }
    }

    /**
     * 获得表现层对象
     *
     * @return 子类根据需求重写
     */
    @Nullable
    @Override
    public Presenter createPresenter() {
        return payPresenter;
    }

    @Override
    public void initInjector() {
        // Fills the @Inject fields payPresenter and orderPresenter.
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hexin_pay;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must be created before any payment can start, since the Alipay worker thread posts to
        // it.
        handler = new PayResultHandler(OrderPayActivity.this);
        payLayout = findViewById(R.id.hexin_pay);
        contentLayout = findViewById(R.id.content_layout);
        Intent getIntent = getIntent();
        if(getIntent != null) {
            getIntent.getIntExtra("whereFrom",-1);
            // Read from the "orderToPay" extra; queryOrderStatus then calls getOrderNumber on it.
            orderToPay = (HeXinPayOrder) getIntent().getSerializableExtra("orderToPay");
            queryOrderStatus();
        }
        // Both streams are observed on the main thread because their handlers touch views, and
        // both are added to subscriptions so onDestroy can stop delivery.
        Subscription reciptSubscription = RxBus.getInstance().toObservable(BaseBean.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(r-> handleBaseResponse(r));
        Subscription payResultSubscription = RxBus.getInstance().toObservable(ResultCode.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(r-> handlePayResultEvent(r));

        subscriptions.add(payResultSubscription);
        subscriptions.add(reciptSubscription);

        // orderPresenter is not the one given to the base class, so it is started and attached
        // here; loadConditions answers through showCondition.
        orderPresenter.onStart();
        orderPresenter.attachView(this);
        orderPresenter.loadConditions();
    }

    @Override
    public void finish() {
        // Any finish call, including ones from fragments, only plays the close animation; the
        // activity really ends in exitActivity when the animation finishes.
        animateClose();
    }


    public void showPasswordFragment(){
        //显示密码输入fragment
        replaceFragment(PayPasswordFragment.newInstance(order.getOrderId(), 0));
    }

    /**
     * 请求支付宝订单
     * @param payType
     */
    public void payWithType(int payType) {
        // The reply comes through showAliOrder, which hides this progress; payType comes from the
        // caller and alternatePayType is sent as text.
        showProgress("正在请求支付宝...");
        payPresenter.createAliOrder(order.getOrderId(),order.getOtherOrderId(),payType,""+alternatePayType);
    }
    public void payWithDefaultType(int payType){
        // Unlike payWithType, no progress indicator is shown, and defaultPayType is passed as an
        // int.
        payPresenter.createAliPayment(order.getOrderId(),order.getOtherOrderId(),payType,defaultPayType);
    }

    @Override
    public void onBackPressed() {
        // With payResult 1, Back closes with the animation. Otherwise a back stack entry, such as
        // the password fragment, is popped first, and only with an empty stack is the exit
        // confirmation shown.
        if (payResult != 1) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return;
            }
            showExitDialog();
        } else  {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // orderPresenter was started by hand in initViews, so it is torn down here; unsubscribing
        // stops RxBus events from reaching a destroyed activity.
        orderPresenter.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(ConfirmPayFragment.newInstance(order));
        transaction.commit();
    }
    @Override
    public void showPayError(String payUrl) {
        // Only logs the argument under the tag "wechat"; no UI changes.
        Log.e("wechat",payUrl);
    }

    @Override
    public void showPaySucceeded() {

    }
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_layout, fragment);
        // Unlike the confirm fragment, fragments shown here get a back stack entry, which
        // onBackPressed pops.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public void animateClose() {
        //退出下滑动画
        ObjectAnimator slideDownAnim = ObjectAnimator.ofFloat(contentLayout, "translationY", contentLayout.getTranslationY(), contentLayout.getTranslationY() + contentLayout.getHeight()).setDuration(300);
        //退出淡出动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(payLayout,"alpha",1f,0f).setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        // The fade starts only after the slide finishes, so the close takes 600 ms in all.
        animatorSet.play(slideDownAnim).before(alphaAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The result must be set before super.finish so the caller receives it.
                setPayResult();
                exitActivity();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void showPayPasswordSet() {

    }

    @Override
    public void showOrder(Order order) {
        // Stored first because ConfirmPayFragment and the later payment calls read it.
        this.order = order;
        showPayFragment(order);
        // The listener is never removed, so contentWidth follows every later width change, and
        // each showOrder call adds one more listener.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentWidth = contentLayout.getWidth();
            }
        });
    }

    @Override
    public void showPayPasswordReset() {

    }

    @Override
    public void showPayPasswordChanged() {

    }

    @Override
    public void showPayPasswordVerified() {

    }

    @Override
    public void showPasswordFreePayUpdated() {

    }


    @Override
    public void showCondition(Condition condition) {
        // Only a value of 0 prompts the user to set a payment password; any other value does
        // nothing.
        if(condition.getPayPasswordEmpty()==0)
            showSetPayPwdDialog();

    }
}
