/*
 * Declares the Dagger component that fills the @Inject fields of each screen. Because AppComponent
 * is listed as a dependency, Dagger can meet a screen's needs from AppComponent's two exposed
 * bindings, the @ForApplication context and the ApiService, as well as from ActivityModule.
 * Anything bound in @PerActivity scope is created once per instance of this component, so two
 * screens with two components never share it. A screen first gets its built component, then calls
 * its injectXxx method or a matching inject overload. Its @Inject fields stay null until that call
 * returns, so the call must come before the screen touches any injected presenter.
 */
package com.seldelin.welfare.component;

import com.seldelin.welfare.di.scope.PerActivity;
import com.seldelin.welfare.module.ActivityModule;
import com.seldelin.welfare.mvp.ui.activity.AbutUsActivity;
import com.seldelin.welfare.mvp.ui.activity.MainActivity;
import com.seldelin.welfare.mvp.ui.activity.MerchantDetailActivity;
import com.seldelin.welfare.mvp.ui.activity.SplashActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.ChargeNewTwoActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargeActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargePayActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.WalletAcitivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderChangePwActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderLostPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderLostPwdNextActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantBillActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantCardPayActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantChangePwActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantInfoActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantInfoConfirmActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMainActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManager;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerAdd;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerNote;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMsgActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMsgReadActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantPayResultActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantUndoListActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.SelectCalendarActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.SelectDateActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.SettingActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayAddAccountActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayBillDetailActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayListActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayMobileActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PaymentRecordActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PropertyHomeActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.CreditRecordActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardAddActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardConfirmActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditResultActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PaySelectBankActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanMerchantActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.FindLoginPwd2Activity;
import com.seldelin.welfare.mvp.ui.activity.setting.ModifyLoginPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ModifyPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ResetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SafeCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SettinigLoginPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodeActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.user.HotMsgCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MessageCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.user.ModifyNickNameActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MsgTypeActivity;
import com.seldelin.welfare.mvp.ui.activity.user.OrderTypeListActivity;
import com.seldelin.welfare.mvp.ui.activity.user.UserActivity;
import com.seldelin.welfare.mvp.ui.activity.user.UserInfoActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.NewWalletActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletBalanceInfoActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletRecordActivity;
import com.seldelin.welfare.zxing.activity.CaptureActivity;

import dagger.Component;

/**
 * Injects the screens' presenters; BaseActivity builds one per activity (ActivityInjectorComponent).
 * Screens call injectXxx(this) or the short inject(this), which picks the injectXxx of their type.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void injectLoginActivity(LoginActivity activity);

    void injectUserInfoActivity(UserInfoActivity activity);

    void injectUserActivity(UserActivity activity);

    void injectModifyNickNameActivity(ModifyNickNameActivity activity);

    /**
     * MainActivity has no inject overload further down, so it must call this method by name. The
     * same holds for every class listed here without a default method, for example the wallet,
     * recharge and merchant main screens.
     */
    void injectMainActivity(MainActivity activity);

    void injectModifyPayPwdActivity(ModifyPayPwdActivity activity);

    void injectValidateVerifyCodeActivity(ValidateVerifyCodeActivity activity);

    void injectValidatePayPwdActivity(ValidatePayPwdActivity activity);

    void injectValidateVerifyCodePayPwdActivity(ValidateVerifyCodePayPwdActivity activity);

    void injectResetPayPwdActivity(ResetPayPwdActivity activity);

    void injectSetPayPwdActivity(SetPayPwdActivity activity);

    void injectModifyLoginPwdActivity(ModifyLoginPwdActivity activity);

    void injectSafeCenterActivity(SafeCenterActivity activity);

    void injectSettinigLoginPwdActivity(SettinigLoginPwdActivity activity);

    void injectFindLoginPwd2Activity(FindLoginPwd2Activity activity);

    void injectWalletAcitivity(WalletAcitivity activity);

    void injectNewWalletActivity(NewWalletActivity activity);

    void injectWalletRecordActivity(WalletRecordActivity activity);

    void injectWalletBalanceInfoActivity(WalletBalanceInfoActivity activity);

    void injectCreateCodeAcitivity(CreateCodeAcitivity activity);

    void injectScanMerchantActivity(ScanMerchantActivity activity);

    void injectScanResultActivity(ScanResultActivity activity);

    /**
     * CaptureActivity lives outside the mvp.ui packages yet goes through the same component, so it
     * reaches the same ApiService and ActivityModule bindings as the other screens.
     */
    void injectCaptureActivity(CaptureActivity activity);

    void injectChargeNewTwoActivity(ChargeNewTwoActivity activity);

    void injectPayCreditCardAddActivity(PayCreditCardAddActivity activity);

    void injectPaySelectBankActivity(PaySelectBankActivity activity);

    void injectPayCreditCardConfirmActivity(PayCreditCardConfirmActivity activity);

    void injectPayCreditResultActivity(PayCreditResultActivity activity);

    void injectCreditRecordActivity(CreditRecordActivity activity);

    void injectPropertyHomeActivity(PropertyHomeActivity activity);

    void injectPayListActivity(PayListActivity activity);

    void injectPayBillDetailActivity(PayBillDetailActivity activity);

    void injectPaymentRecordActivity(PaymentRecordActivity activity);

    void injectPayAddAccountActivity(PayAddAccountActivity activity);

    void injectOrderTypeListActivity(OrderTypeListActivity activity);

    void injectPayMobileActivity(PayMobileActivity activity);

    void injectMessageCenterActivity(MessageCenterActivity activity);

    void injectAbutUsActivity(AbutUsActivity activity);

    void injectHotMsgCenterActivity(HotMsgCenterActivity activity);

    void injectMsgTypeActivity(MsgTypeActivity activity);

    void injectSplashActivity(SplashActivity activity);

    void injectRechargeActivity(RechargeActivity activity);

    void injectRechargePayActivity(RechargePayActivity activity);

    void injectOrderPayActivity(OrderPayActivity activity);

    void injectMerchantDetailActivity(MerchantDetailActivity activity);

    void injectMerchantMainActivity(MerchantMainActivity activity);

    void injectMerchantBillActivity(MerchantBillActivity activity);

    void injectMerchantMsgActivity(MerchantMsgActivity activity);

    void injectMerchantMsgReadActivity(MerchantMsgReadActivity activity);

    void injectMerchantChangePwActivity(MerchantChangePwActivity activity);

    /**
     * MerchantManagerAdd and MerchantManagerNote both also have inject overloads below, while
     * MerchantManager has none and must call injectMerchantManager directly.
     */
    void injectMerchantManagerAdd(MerchantManagerAdd activity);

    void injectMerchantManagerNote(MerchantManagerNote activity);

    void injectMerchantInfoConfirmActivity(MerchantInfoConfirmActivity activity);

    void injectMerchantUndoListActivity(MerchantUndoListActivity activity);

    void injectMerchantInfoActivity(MerchantInfoActivity activity);

    void injectLeaderLostPwdActivity(LeaderLostPwdActivity activity);

    void injectLeaderChangePwActivity(LeaderChangePwActivity activity);

    void injectLeaderLostPwdNextActivity(LeaderLostPwdNextActivity activity);

    void injectMerchantPayResultActivity(MerchantPayResultActivity activity);

    void injectSelectDateActivity(SelectDateActivity activity);

    void injectSettingActivity(SettingActivity activity);

    void injectSelectCalendarActivity(SelectCalendarActivity activity);

    void injectMerchantManager(MerchantManager activity);

    void injectMerchantCardPayActivity(MerchantCardPayActivity activity);

    /**
     * The inject overloads are default methods, so Dagger leaves them alone and implements only
     * the abstract methods above; each overload just forwards to the method for the same class.
     * Java picks the overload from the argument's static type at compile time. Inside a screen,
     * inject(this) therefore resolves to that screen's class. A call through a base-class
     * reference matches no overload and does not compile. A subclass of a listed screen would
     * resolve to its parent's overload, and its own fields would not be injected.
     */
    default void inject(LoginActivity activity) { injectLoginActivity(activity); }
    default void inject(UserInfoActivity activity) { injectUserInfoActivity(activity); }
    default void inject(UserActivity activity) { injectUserActivity(activity); }
    default void inject(ModifyNickNameActivity activity) { injectModifyNickNameActivity(activity); }
    default void inject(ValidateVerifyCodeActivity activity) { injectValidateVerifyCodeActivity(activity); }
    default void inject(ValidatePayPwdActivity activity) { injectValidatePayPwdActivity(activity); }
    default void inject(ValidateVerifyCodePayPwdActivity activity) { injectValidateVerifyCodePayPwdActivity(activity); }
    default void inject(SetPayPwdActivity activity) { injectSetPayPwdActivity(activity); }
    default void inject(SafeCenterActivity activity) { injectSafeCenterActivity(activity); }
    default void inject(SettinigLoginPwdActivity activity) { injectSettinigLoginPwdActivity(activity); }
    default void inject(ScanResultActivity activity) { injectScanResultActivity(activity); }
    default void inject(PayCreditCardAddActivity activity) { injectPayCreditCardAddActivity(activity); }
    default void inject(CreditRecordActivity activity) { injectCreditRecordActivity(activity); }
    default void inject(PropertyHomeActivity activity) { injectPropertyHomeActivity(activity); }
    default void inject(PaymentRecordActivity activity) { injectPaymentRecordActivity(activity); }
    default void inject(PayMobileActivity activity) { injectPayMobileActivity(activity); }
    default void inject(MessageCenterActivity activity) { injectMessageCenterActivity(activity); }
    default void inject(HotMsgCenterActivity activity) { injectHotMsgCenterActivity(activity); }
    /**
     * SplashActivity, like the other screens with an overload, may call inject(this); the call
     * ends in injectSplashActivity and does the same members injection.
     */
    default void inject(SplashActivity activity) { injectSplashActivity(activity); }
    default void inject(OrderPayActivity activity) { injectOrderPayActivity(activity); }
    default void inject(MerchantDetailActivity activity) { injectMerchantDetailActivity(activity); }
    default void inject(MerchantBillActivity activity) { injectMerchantBillActivity(activity); }
    default void inject(MerchantMsgActivity activity) { injectMerchantMsgActivity(activity); }
    default void inject(MerchantMsgReadActivity activity) { injectMerchantMsgReadActivity(activity); }
    default void inject(MerchantManagerAdd activity) { injectMerchantManagerAdd(activity); }
    default void inject(MerchantManagerNote activity) { injectMerchantManagerNote(activity); }
    default void inject(MerchantUndoListActivity activity) { injectMerchantUndoListActivity(activity); }
    default void inject(LeaderLostPwdActivity activity) { injectLeaderLostPwdActivity(activity); }
    default void inject(LeaderLostPwdNextActivity activity) { injectLeaderLostPwdNextActivity(activity); }
    default void inject(MerchantPayResultActivity activity) { injectMerchantPayResultActivity(activity); }
    default void inject(SelectDateActivity activity) { injectSelectDateActivity(activity); }
    default void inject(SettingActivity activity) { injectSettingActivity(activity); }
    /**
     * A screen without an overload still compiles when it calls its injectXxx method. If you add
     * an overload, it must forward to the method for that same class, since a supertype's method
     * would set only the supertype's fields.
     */
    default void inject(SelectCalendarActivity activity) { injectSelectCalendarActivity(activity); }
}
