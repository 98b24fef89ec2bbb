/*
 * Builds the activity-level object graph from an ActivityModule and an AppComponent and uses it to
 * fill the presenter fields of each activity. The private constructor runs initializeCoreProviders
 * and then initializeFeatureProviders, and together they chain providers in three tiers: an
 * ApiService provider taken from the AppComponent, request or model providers built on it, and
 * presenter providers built on those. Each activity's MembersInjector is assembled from the
 * presenter providers it needs and stored in a field, and every inject method hands its activity
 * to that stored injector. Providers are shared by reference, so one request provider can back
 * several presenters and one presenter provider can feed several activities. Every field must be
 * assigned before a later statement reads it, and that rule fixes the order of statements inside
 * and across the two initializer methods.
 */
package com.seldelin.welfare.component;

import android.content.Context;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.module.ActivityContextFactory;
import com.seldelin.welfare.module.ActivityFactory;
import com.seldelin.welfare.module.ActivityModule;
import com.seldelin.welfare.mvp.view.UserRequest;
import com.seldelin.welfare.mvp.view.UserRequestFactory;
import com.seldelin.welfare.mvp.request.VerificationRequests;
import com.seldelin.welfare.mvp.request.VerificationRequestsFactory;
import com.seldelin.welfare.mvp.request.AdminPasswordRequests;
import com.seldelin.welfare.mvp.request.AdminPasswordRequestsFactory;
import com.seldelin.welfare.mvp.request.AdvRequest;
import com.seldelin.welfare.mvp.request.AdvRequestFactory;
import com.seldelin.welfare.mvp.request.BankListRequest;
import com.seldelin.welfare.mvp.request.BankListRequestFactory;
import com.seldelin.welfare.mvp.request.BillRequest;
import com.seldelin.welfare.mvp.request.BillRequestFactory;
import com.seldelin.welfare.mvp.request.CardPayRequest;
import com.seldelin.welfare.mvp.request.CardPayRequestFactory;
import com.seldelin.welfare.mvp.request.ChangePasswordRequest;
import com.seldelin.welfare.mvp.request.ChangePasswordRequestFactory;
import com.seldelin.welfare.mvp.request.CreditRequest;
import com.seldelin.welfare.mvp.request.CreditRequestFactory;
import com.seldelin.welfare.mvp.request.HomeRequests;
import com.seldelin.welfare.mvp.request.HomeRequestsFactory;
import com.seldelin.welfare.mvp.request.LifePaymentModel;
import com.seldelin.welfare.mvp.request.LifePaymentModelFactory;
import com.seldelin.welfare.mvp.request.LoginModel;
import com.seldelin.welfare.mvp.request.LoginModelFactory;
import com.seldelin.welfare.mvp.request.MainRequest;
import com.seldelin.welfare.mvp.request.MainRequestFactory;
import com.seldelin.welfare.mvp.request.ManagerNoteRequest;
import com.seldelin.welfare.mvp.request.ManagerNoteRequestFactory;
import com.seldelin.welfare.mvp.request.MerchantRequests;
import com.seldelin.welfare.mvp.request.MerchantRequestsFactory;
import com.seldelin.welfare.mvp.request.MerchantDetailRequest;
import com.seldelin.welfare.mvp.request.MerchantDetailRequestFactory;
import com.seldelin.welfare.mvp.request.NoticeReadRequest;
import com.seldelin.welfare.mvp.request.NoticeReadRequestFactory;
import com.seldelin.welfare.mvp.request.NoticeListRequest;
import com.seldelin.welfare.mvp.request.NoticeListRequestFactory;
import com.seldelin.welfare.mvp.request.MessageRequest;
import com.seldelin.welfare.mvp.request.MessageRequestFactory;
import com.seldelin.welfare.mvp.request.PaymentRequests;
import com.seldelin.welfare.mvp.request.PaymentRequestsFactory;
import com.seldelin.welfare.mvp.request.OrderRequests;
import com.seldelin.welfare.mvp.request.OrderRequestsFactory;
import com.seldelin.welfare.mvp.request.PayReverseModel;
import com.seldelin.welfare.mvp.request.PayReverseModelFactory;
import com.seldelin.welfare.mvp.request.PaymentRequest;
import com.seldelin.welfare.mvp.request.PaymentRequestFactory;
import com.seldelin.welfare.mvp.request.RechargeListRequest;
import com.seldelin.welfare.mvp.request.RechargeListRequestFactory;
import com.seldelin.welfare.mvp.request.RechargeRequest;
import com.seldelin.welfare.mvp.request.RechargeRequestFactory;
import com.seldelin.welfare.mvp.request.SessionRequest;
import com.seldelin.welfare.mvp.request.SessionRequestFactory;
import com.seldelin.welfare.mvp.request.TradeModel;
import com.seldelin.welfare.mvp.request.TradeModelFactory;
import com.seldelin.welfare.mvp.request.UserAuthRequest;
import com.seldelin.welfare.mvp.request.UserAuthRequestFactory;
import com.seldelin.welfare.mvp.request.UserRequests;
import com.seldelin.welfare.mvp.request.UserModelFactory;
import com.seldelin.welfare.mvp.request.UserProfileRequest;
import com.seldelin.welfare.mvp.request.UserProfileRequestFactory;
import com.seldelin.welfare.mvp.request.UserRequest2;
import com.seldelin.welfare.mvp.request.UserRequestFactory2;
import com.seldelin.welfare.mvp.request.VerificationRequest;
import com.seldelin.welfare.mvp.request.VerificationRequestFactory;
import com.seldelin.welfare.mvp.request.VersionRequests;
import com.seldelin.welfare.mvp.request.VersionRequestsFactory;
import com.seldelin.welfare.mvp.presenter.ActionPresenter;
import com.seldelin.welfare.mvp.presenter.ActionPresenterFactory;
import com.seldelin.welfare.mvp.presenter.AdvPresenter;
import com.seldelin.welfare.mvp.presenter.AdvPresenter2;
import com.seldelin.welfare.mvp.presenter.ServicePresenterFactory;
import com.seldelin.welfare.mvp.presenter.AdvPresenter3;
import com.seldelin.welfare.mvp.presenter.AdvPresenterFactory2;
import com.seldelin.welfare.mvp.presenter.AdvPresenterFactory;
import com.seldelin.welfare.mvp.presenter.BankListPresenter;
import com.seldelin.welfare.mvp.presenter.BankListPresenterFactory;
import com.seldelin.welfare.mvp.presenter.BillPresenter;
import com.seldelin.welfare.mvp.presenter.BillPresenterFactory;
import com.seldelin.welfare.mvp.presenter.CardPayPresenter;
import com.seldelin.welfare.mvp.presenter.CardPayPresenterFactory;
import com.seldelin.welfare.mvp.presenter.BindPresenter;
import com.seldelin.welfare.mvp.presenter.BindPresenterFactory;
import com.seldelin.welfare.mvp.presenter.CreditPresenter;
import com.seldelin.welfare.mvp.presenter.CreditPresenterFactory;
import com.seldelin.welfare.mvp.presenter.EmptyPresenter;
import com.seldelin.welfare.mvp.presenter.EmptyPresenterFactory;
import com.seldelin.welfare.mvp.presenter.FavoritePresenter;
import com.seldelin.welfare.mvp.presenter.FavoritePresenterFactory;
import com.seldelin.welfare.mvp.presenter.HomePresenter;
import com.seldelin.welfare.mvp.presenter.HomePresenter2;
import com.seldelin.welfare.mvp.presenter.HomePresenterFactory2;
import com.seldelin.welfare.mvp.presenter.HomePresenterFactory;
import com.seldelin.welfare.mvp.presenter.LifePayPresenter;
import com.seldelin.welfare.mvp.presenter.LifePayPresenterFactory;
import com.seldelin.welfare.mvp.presenter.LoginPresenter;
import com.seldelin.welfare.mvp.presenter.LoginPresenterFactory;
import com.seldelin.welfare.mvp.presenter.ManagerPresenter2;
import com.seldelin.welfare.mvp.presenter.ManagerPresenterFactory2;
import com.seldelin.welfare.mvp.presenter.ManagerNotePresenter;
import com.seldelin.welfare.mvp.presenter.ManagerNotePresenterFactory;
import com.seldelin.welfare.mvp.presenter.ManagerPresenter;
import com.seldelin.welfare.mvp.presenter.ManagerPresenterFactory;
import com.seldelin.welfare.mvp.presenter.MapDataPresenter;
import com.seldelin.welfare.mvp.presenter.ConfigPresenterFactory;
import com.seldelin.welfare.mvp.presenter.MapPresenter;
import com.seldelin.welfare.mvp.presenter.MapPresenterFactory;
import com.seldelin.welfare.mvp.presenter.MerchantBillPresenter;
import com.seldelin.welfare.mvp.presenter.MerchantBillPresenterFactory;
import com.seldelin.welfare.mvp.presenter.MerchantDetailPresenter;
import com.seldelin.welfare.mvp.presenter.MerchantDetailPresenterFactory;
import com.seldelin.welfare.mvp.presenter.LoadByUserPresenter;
import com.seldelin.welfare.mvp.presenter.LoadByUserPresenterFactory;
import com.seldelin.welfare.mvp.presenter.ReadOnePresenter;
import com.seldelin.welfare.mvp.presenter.ReadOnePresenterFactory;
import com.seldelin.welfare.mvp.presenter.MessageTypePresenter;
import com.seldelin.welfare.mvp.presenter.MessageTypePresenterFactory;
import com.seldelin.welfare.mvp.presenter.MsgPresenter;
import com.seldelin.welfare.mvp.presenter.MsgPresenterFactory;
import com.seldelin.welfare.mvp.presenter.OrderListPresenter;
import com.seldelin.welfare.mvp.presenter.OrderListPresenterFactory;
import com.seldelin.welfare.mvp.presenter.OrderPayPresenter;
import com.seldelin.welfare.mvp.presenter.OrderPayPresenterFactory;
import com.seldelin.welfare.mvp.presenter.PayPresenter;
import com.seldelin.welfare.mvp.presenter.PayPresenterFactory;
import com.seldelin.welfare.mvp.presenter.SubmitPresenter;
import com.seldelin.welfare.mvp.presenter.SubmitPresenterFactory;
import com.seldelin.welfare.mvp.presenter.PaymentPresenter;
import com.seldelin.welfare.mvp.presenter.PaymentPresenterFactory;
import com.seldelin.welfare.mvp.presenter.PaymentStatusPresenter;
import com.seldelin.welfare.mvp.presenter.PaymentStatusPresenterFactory;
import com.seldelin.welfare.mvp.presenter.RechargeListPresenter;
import com.seldelin.welfare.mvp.presenter.RechargeListPresenterFactory;
import com.seldelin.welfare.mvp.presenter.RechargePresenter;
import com.seldelin.welfare.mvp.presenter.RechargePresenterFactory;
import com.seldelin.welfare.mvp.presenter.UserInfoPresenter;
import com.seldelin.welfare.mvp.presenter.UserInfoPresenterFactory;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.ConditionPresenterFactory;
import com.seldelin.welfare.mvp.presenter.UserPresenter;
import com.seldelin.welfare.mvp.presenter.UserPresenter2;
import com.seldelin.welfare.mvp.presenter.UserPresenterFactory;
import com.seldelin.welfare.mvp.presenter.UserPresenterFactory2;
import com.seldelin.welfare.mvp.presenter.VerifyPhonePresenter;
import com.seldelin.welfare.mvp.presenter.VerifyPhonePresenterFactory;
import com.seldelin.welfare.mvp.presenter.VersionPresenter;
import com.seldelin.welfare.mvp.presenter.VersionPresenterFactory;
import com.seldelin.welfare.mvp.presenter.WalletBalancePresenter;
import com.seldelin.welfare.mvp.presenter.WalletBalancePresenterFactory;
import com.seldelin.welfare.mvp.presenter.WalletRecordPresenter;
import com.seldelin.welfare.mvp.presenter.WalletRecordPresenterFactory;
import com.seldelin.welfare.mvp.ui.activity.AbutUsActivity;
import com.seldelin.welfare.mvp.ui.activity.AbutUsActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.MainActivity;
import com.seldelin.welfare.mvp.ui.activity.MerchantDetailActivity;
import com.seldelin.welfare.mvp.ui.activity.MerchantDetailActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.SplashActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.ChargeNewTwoActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.ChargeNewTwoActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargeActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargeActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargePayActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargePayActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.charge.WalletAcitivity;
import com.seldelin.welfare.mvp.ui.activity.charge.WalletAcitivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.MainActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.SplashActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderChangePwActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderChangePwActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderLostPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderLostPwdActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderLostPwdNextActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderLostPwdNextActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantBillActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantBillActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantCardPayActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantCardPayActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantChangePwActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantChangePwActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantInfoActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantInfoActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantInfoConfirmActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantInfoConfirmActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMainActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMainActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManager;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerAdd;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerAddMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerNote;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerNoteMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMsgActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMsgActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMsgReadActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMsgReadActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantPayResultActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantUndoListActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantUndoListActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.merchants.SelectCalendarActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.SelectDateActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.SettingActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.PayAddAccountActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayAddAccountMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.PayBillDetailActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayBillDetailMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.PayListActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayListMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.PayMobileActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayMobileActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.PaymentRecordActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PaymentRecordActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.PropertyHomeActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PropertyHomeActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.CreditRecordActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.CreditRecordActivityInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardAddActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardAddActivityInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardConfirmActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardConfirmActivityInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditResultActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditResultActivityInjector;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PaySelectBankActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PaySelectBankActivityInjector;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanMerchantActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanResultActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.FindLoginPwd2Activity;
import com.seldelin.welfare.mvp.ui.activity.setting.FindLoginPwd2Activity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.ModifyLoginPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ModifyLoginPwdActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.ModifyPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ModifyPayPwdActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.ResetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ResetPayPwdActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.SafeCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SafeCenterActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.SettinigLoginPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SettingLoginPwdActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidatePayPwdActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodeActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodeActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivityMembersInjector;
import com.seldelin.welfare.mvp.ui.activity.user.HotMsgCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.user.HotMsgCenterActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MessageCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MessageCenterActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.user.ModifyNickNameActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MsgTypeActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MsgTypeActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.user.OrderTypeListActivity;
import com.seldelin.welfare.mvp.ui.activity.user.OrderTypeListActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.user.UserActivity;
import com.seldelin.welfare.mvp.ui.activity.user.UserActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.user.UserInfoActivity;
import com.seldelin.welfare.mvp.ui.activity.user.ModifyNickNameActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.user.UserInfoActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.wallet.NewWalletActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.NewWalletActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletBalanceInfoActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletBalanceInfoActivity_MembersInjector;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletRecordActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletRecordActivity_MembersInjector;
import com.seldelin.welfare.zxing.activity.CaptureActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by keeping one provider or MembersInjector per dependency. The
 * fields are assigned only while the constructor runs, and the inject methods only read them.
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class ActivityInjectorComponent implements ActivityComponent {
    /**
     * Root of almost every chain in this class: it wraps AppComponent.getApiService and is
     * assigned inline inside the LoginModelFactory call in initializeCoreProviders, so no
     * statement before that call may read it. The wallet balance and wallet record presenters take
     * it directly, with no request layer in between.
     */
    private Provider<ApiService> apiServiceProvider;

    /**
     * Read only by loginPresenterProvider.
     */
    private Provider<LoginModel> loginModelProvider;

    /**
     * Shared by the LoginActivity and SafeCenterActivity injectors, so a change to its factory
     * affects both screens.
     */
    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    /**
     * Backs userPresenter2Provider, which both SplashActivity and UserActivity receive.
     */
    private Provider<UserRequest2> userRequest2Provider;

    private Provider<UserPresenter2> userPresenter2Provider;

    private Provider<VersionRequests> versionRequestsProvider;

    /**
     * Goes to both SplashActivity and AbutUsActivity.
     */
    private Provider<VersionPresenter> versionPresenterProvider;

    /**
     * A single AdvRequest provider backs three presenter types: AdvPresenter through
     * ServicePresenterFactory, AdvPresenter2 through AdvPresenterFactory, and AdvPresenter3
     * through AdvPresenterFactory2. The factory names do not match the presenter numbers, so go by
     * the assignment and not by the name.
     */
    private Provider<AdvRequest> advRequestProvider;

    /**
     * Reused by the SplashActivity, ScanResultActivity and PayCreditResultActivity injectors.
     */
    private Provider<AdvPresenter> advPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    /**
     * Singular VerificationRequest, which backs VerifyPhonePresenter. It is a different type from
     * the plural VerificationRequests held in actionRequestProvider, which backs ActionPresenter.
     */
    private Provider<VerificationRequest> verificationRequestProvider;

    /**
     * Shared by the ValidateVerifyCodeActivity, SettinigLoginPwdActivity and
     * ValidateVerifyCodePayPwdActivity injectors.
     */
    private Provider<VerifyPhonePresenter> verifyPhonePresenterProvider;

    private MembersInjector<ValidateVerifyCodeActivity> validateVerifyCodeActivityMembersInjector;

    private Provider<UserProfileRequest> userProfileRequestProvider;

    /**
     * Built on UserProfileRequest. UserInfoActivity and ModifyNickNameActivity both receive it.
     */
    private Provider<FavoritePresenter> favoritePresenterProvider;

    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

    private MembersInjector<UserActivity> userActivityMembersInjector;

    private MembersInjector<ModifyNickNameActivity> modifyNickNameActivityMembersInjector;

    private Provider<HomeRequests> homeRequestsProvider;

    private Provider<HomePresenter> homePresenterProvider;

    /**
     * Holds the plural UserRequests type made by UserModelFactory. Its only reader is the
     * ConditionPresenter provider.
     */
    private Provider<UserRequests> userModelProvider;

    /**
     * The name differs from the type: this field holds ConditionPresenter, not UserInfoPresenter.
     * It is the most widely shared presenter and is read by seven injectors: MainActivity,
     * SafeCenterActivity, SetPayPwdActivity, ValidatePayPwdActivity, ModifyPayPwdActivity,
     * ResetPayPwdActivity and OrderPayActivity.
     */
    private Provider<ConditionPresenter> userInfoPresenterProvider;

    /**
     * Backs both MsgPresenter and MessageTypePresenter.
     */
    private Provider<MessageRequest> messageRequestProvider;

    /**
     * Goes to the MainActivity, MessageCenterActivity and HotMsgCenterActivity injectors.
     */
    private Provider<MsgPresenter> msgPresenterProvider;

    private Provider<AdvPresenter2> advPresenter2Provider;

    private Provider<AdvPresenter3> advPresenter3Provider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<UserAuthRequest> userAuthRequestProvider;

    /**
     * Built on UserAuthRequest. Shared by FindLoginPwd2Activity, ModifyLoginPwdActivity and
     * SettinigLoginPwdActivity.
     */
    private Provider<UserPresenter> userPresenterProvider;

    private MembersInjector<FindLoginPwd2Activity> findLoginPwd2ActivityMembersInjector;

    private Provider<MerchantDetailRequest> merchantDetailRequestProvider;

    private Provider<MerchantDetailPresenter> merchantDetailPresenterProvider;

    private MembersInjector<MerchantDetailActivity> merchantDetailActivityMembersInjector;

    private MembersInjector<SafeCenterActivity> safeCenterActivityMembersInjector;

    private MembersInjector<SetPayPwdActivity> setPayPwdActivityMembersInjector;

    private MembersInjector<ModifyLoginPwdActivity> modifyLoginPwdActivityMembersInjector;

    private Provider<SessionRequest> sessionRequestProvider;

    /**
     * Built on SessionRequest. Its only consumer is ValidatePayPwdActivity, which receives it
     * after the ConditionPresenter provider.
     */
    private Provider<EmptyPresenter> emptyPresenterProvider;

    private MembersInjector<ValidatePayPwdActivity> validatePayPwdActivityMembersInjector;

    private MembersInjector<ModifyPayPwdActivity> modifyPayPwdActivityMembersInjector;

    private MembersInjector<ResetPayPwdActivity> resetPayPwdActivityMembersInjector;

    /**
     * Singular PaymentRequest, which backs OrderPayPresenter for ChargeNewTwoActivity. Do not
     * confuse it with orderPaymentRequestProvider, which holds the plural PaymentRequests.
     */
    private Provider<PaymentRequest> paymentRequestProvider;

    private Provider<OrderPayPresenter> orderPayPresenterProvider;

    private MembersInjector<ChargeNewTwoActivity> chargeNewTwoActivityMembersInjector;

    private MembersInjector<MessageCenterActivity> messageCenterActivityMembersInjector;

    private MembersInjector<HotMsgCenterActivity> hotMsgCenterActivityMembersInjector;

    private Provider<BillRequest> billRequestProvider;

    /**
     * Shared by WalletAcitivity, CreateCodeAcitivity and NewWalletActivity. NewWalletActivity
     * reads it in initializeFeatureProviders, so it must be assigned in the core method.
     */
    private Provider<BillPresenter> billPresenterProvider;

    private MembersInjector<WalletAcitivity> walletAcitivityMembersInjector;

    private MembersInjector<CreateCodeAcitivity> createCodeAcitivityMembersInjector;

    private MembersInjector<AbutUsActivity> abutUsActivityMembersInjector;

    private MembersInjector<SettinigLoginPwdActivity> settinigLoginPwdActivityMembersInjector;

    private MembersInjector<ValidateVerifyCodePayPwdActivity> validateVerifyCodePayPwdActivityMembersInjector;

    private Provider<MessageTypePresenter> messageTypePresenterProvider;

    private MembersInjector<MsgTypeActivity> msgTypeActivityMembersInjector;

    /**
     * Plural PaymentRequests made by PaymentRequestsFactory. Its only reader is PayPresenter.
     */
    private Provider<PaymentRequests> orderPaymentRequestProvider;

    private Provider<PayPresenter> orderPaymentPresenterProvider;

    private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

    /**
     * Backs three presenters: PaymentPresenter, LifePayPresenter and PaymentStatusPresenter.
     */
    private Provider<LifePaymentModel> lifePaymentModelProvider;

    /**
     * Goes to PayMobileActivity and PaymentRecordActivity.
     */
    private Provider<PaymentPresenter> paymentPresenterProvider;

    /**
     * Goes to PayMobileActivity, PayListActivity, PayAddAccountActivity and PayBillDetailActivity.
     */
    private Provider<LifePayPresenter> lifePayPresenterProvider;

    private MembersInjector<PayMobileActivity> payMobileActivityMembersInjector;

    private MembersInjector<PayListActivity> payListActivityMembersInjector;

    private MembersInjector<PaymentRecordActivity> paymentRecordActivityMembersInjector;

    private MembersInjector<PayAddAccountActivity> payAddAccountActivityMembersInjector;

    private MembersInjector<PayBillDetailActivity> payBillDetailActivityMembersInjector;

    private MembersInjector<ScanResultActivity> scanResultActivityMembersInjector;

    private Provider<PaymentStatusPresenter> paymentStatusPresenterProvider;

    private MembersInjector<PropertyHomeActivity> propertyHomeActivityMembersInjector;

    private Provider<BankListRequest> bankRequestProvider;

    private Provider<BankListPresenter> bankListPresenterProvider;

    private MembersInjector<PaySelectBankActivity> paySelectBankActivityMembersInjector;

    private Provider<CreditRequest> creditRequestProvider;

    /**
     * Shared by the card-add, card-confirm and credit-record activities. PayCreditResultActivity
     * gets the AdvPresenter provider instead.
     */
    private Provider<CreditPresenter> creditPresenterProvider;

    private MembersInjector<PayCreditCardAddActivity> payCreditCardAddActivityMembersInjector;

    private MembersInjector<PayCreditCardConfirmActivity> payCreditCardConfirmActivityMembersInjector;

    private MembersInjector<PayCreditResultActivity> payCreditResultActivityMembersInjector;

    private MembersInjector<CreditRecordActivity> creditRecordActivityMembersInjector;

    private Provider<OrderRequests> orderRequestsProvider;

    private Provider<OrderListPresenter> orderListPresenterProvider;

    private MembersInjector<OrderTypeListActivity> orderTypeListActivityMembersInjector;

    private Provider<RechargeRequest> rechargeRequestProvider;

    /**
     * Used by RechargePayActivity. RechargeActivity gets the separate RechargeListPresenter.
     */
    private Provider<RechargePresenter> rechargePresenterProvider;

    private MembersInjector<RechargePayActivity> rechargePayActivityMembersInjector;

    private Provider<RechargeListRequest> rechargeListRequestProvider;

    private Provider<RechargeListPresenter> rechargeListPresenterProvider;

    private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

    private Provider<MainRequest> mainRequestProvider;

    /**
     * Built on MainRequest. Its only consumer is MerchantMainActivity, while MainActivity uses the
     * other HomePresenter.
     */
    private Provider<HomePresenter2> homePresenter2Provider;

    private MembersInjector<MerchantMainActivity> merchantMainActivityMembersInjector;

    private Provider<ChangePasswordRequest> changePasswordRequestProvider;

    /**
     * The name differs from the type: this field holds BindPresenter built on
     * ChangePasswordRequest, and only MerchantChangePwActivity reads it.
     */
    private Provider<BindPresenter> changePasswordPresenterProvider;

    private MembersInjector<MerchantChangePwActivity> merchantChangePwActivityMembersInjector;

    /**
     * Backs both MerchantBillPresenter and UserInfoPresenter. It is the only request-level field
     * read by both initializer methods.
     */
    private Provider<TradeModel> tradeModelProvider;

    /**
     * Read by MerchantBillActivity in the core method and by MerchantUndoListActivity and
     * MerchantInfoActivity in the feature method.
     */
    private Provider<MerchantBillPresenter> merchantBillPresenterProvider;

    private MembersInjector<MerchantBillActivity> merchantBillActivityMembersInjector;

    /**
     * Holds MerchantRequests. Its only reader is MapPresenter.
     */
    private Provider<MerchantRequests> mapRequestProvider;

    private Provider<MapPresenter> mapPresenterProvider;

    /**
     * Holds UserInfoPresenter, while the field named userInfoPresenterProvider holds
     * ConditionPresenter. Check the declared type before rewiring either one.
     */
    private Provider<UserInfoPresenter> tradePresenterProvider;

    private MembersInjector<LeaderChangePwActivity> leaderChangePwActivityMembersInjector;

    private Provider<AdminPasswordRequests> adminPasswordRequestsProvider;

    /**
     * Holds MapDataPresenter, made by ConfigPresenterFactory from AdminPasswordRequests. Only
     * LeaderLostPwdNextActivity reads it.
     */
    private Provider<MapDataPresenter> mapDataPresenterProvider;

    private MembersInjector<LeaderLostPwdNextActivity> leaderLostPwdNextActivityMembersInjector;

    /**
     * Plural VerificationRequests. It backs ActionPresenter for LeaderLostPwdActivity.
     */
    private Provider<VerificationRequests> actionRequestProvider;

    private Provider<ActionPresenter> actionPresenterProvider;

    private MembersInjector<LeaderLostPwdActivity> leaderLostPwdActivityMembersInjector;

    private MembersInjector<MerchantUndoListActivity> merchantUndoListActivityMembersInjector;

    private MembersInjector<MerchantInfoActivity> merchantInfoActivityMembersInjector;

    private Provider<PayReverseModel> payReverseModelProvider;

    /**
     * Holds SubmitPresenter built on PayReverseModel. Only MerchantInfoConfirmActivity reads it.
     */
    private Provider<SubmitPresenter> payReversePresenterProvider;

    private MembersInjector<MerchantInfoConfirmActivity> merchantInfoConfirmActivityMembersInjector;

    /**
     * Written fully qualified because the simple name UserRequest is imported from mvp.view. Two
     * distinct types share that simple name, and this field holds the mvp.request one.
     */
    private Provider<com.seldelin.welfare.mvp.request.UserRequest> managerListRequestProvider;

    /**
     * ManagerPresenter2 for MerchantManager. MerchantManagerAdd gets ManagerPresenter from
     * userRequestProvider instead.
     */
    private Provider<ManagerPresenter2> managerListPresenterProvider;

    private MembersInjector<MerchantManager> merchantManagerMembersInjector;

    /**
     * Holds the mvp.view UserRequest imported at the top, not the mvp.request type in
     * managerListRequestProvider.
     */
    private Provider<UserRequest> userRequestProvider;

    private Provider<ManagerPresenter> managerPresenterProvider;

    private MembersInjector<MerchantManagerAdd> merchantManagerAddMembersInjector;

    private Provider<ManagerNoteRequest> managerNoteRequestProvider;

    private Provider<ManagerNotePresenter> managerNotePresenterProvider;

    private MembersInjector<MerchantManagerNote> merchantManagerNoteMembersInjector;

    /**
     * Holds NoticeListRequest. It backs LoadByUserPresenter for MerchantMsgActivity.
     */
    private Provider<NoticeListRequest> merchantMsgRequestProvider;

    private Provider<LoadByUserPresenter> merchantMsgPresenterProvider;

    private MembersInjector<MerchantMsgActivity> merchantMsgActivityMembersInjector;

    /**
     * Holds NoticeReadRequest. It backs ReadOnePresenter for MerchantMsgReadActivity.
     */
    private Provider<NoticeReadRequest> merchantMsgReadRequestProvider;

    private Provider<ReadOnePresenter> merchantMsgReadPresenterProvider;

    private MembersInjector<MerchantMsgReadActivity> merchantMsgReadActivityMembersInjector;

    /**
     * Built directly on apiServiceProvider, like walletRecordPresenterProvider.
     */
    private Provider<WalletBalancePresenter> walletBalancePresenterProvider;

    private MembersInjector<WalletBalanceInfoActivity> walletBalanceInfoActivityMembersInjector;

    private MembersInjector<NewWalletActivity> newWalletActivityMembersInjector;

    private Provider<WalletRecordPresenter> walletRecordPresenterProvider;

    private MembersInjector<WalletRecordActivity> walletRecordActivityMembersInjector;

    private Provider<CardPayRequest> cardPayRequestProvider;

    private Provider<CardPayPresenter> cardPayPresenterProvider;

    private MembersInjector<MerchantCardPayActivity> merchantCardPayActivityMembersInjector;

    /**
     * The only way to get a Builder, because its constructor is private. Callers must supply both
     * activityModule and appComponent before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires the first half of the graph, from the login chain through MerchantBillActivity, and
     * reads builder only for the module and the AppComponent. It must run before
     * initializeFeatureProviders, which reads apiServiceProvider, billPresenterProvider,
     * merchantBillPresenterProvider and tradeModelProvider from here. Java reads a field's value
     * at the moment it is passed, so if the order were reversed those factories would receive
     * null.
     */
    private void initializeCoreProviders(final Builder builder) {
        // Module and context providers are built here but never kept.
        DoubleCheck.provider(ActivityContextFactory.create(builder.activityModule));

        new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                Context context = appComponent.getContext();
                Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
                return context;
            }
        };

        DoubleCheck.provider(ActivityFactory.create(builder.activityModule));

        // apiServiceProvider is assigned inside this argument list. The ApiService factory
        // therefore exists before LoginModelFactory receives it and before every later statement
        // in both initializers reads the field. Moving this statement further down would leave
        // earlier create calls holding null.
        this.loginModelProvider =
                LoginModelFactory.create(
                        apiServiceProvider =
                                new Factory<ApiService>() {
                                    // Copies the AppComponent out of the builder when the factory
                                    // is created, so later get calls do not go through the
                                    // builder.
                                    private final AppComponent appComponent = builder.appComponent;

                                    @Override
                                    public ApiService get() {
                                        // Asks the AppComponent on every get call. If
                                        // getApiService returns null, checkNotNull throws
                                        // NullPointerException with this message, so the failure
                                        // surfaces at the first provider use and not during
                                        // construction.
                                        return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
                                    }
                                });

        // Each presenter factory here takes MembersInjectors.noOp() as its own members injector,
        // so nothing is injected into the presenter after construction. The presenter gets only
        // its constructor argument, in this case the login model provider.
        this.loginPresenterProvider =
                LoginPresenterFactory.create(
                        MembersInjectors.noOp(),
                        loginModelProvider);

        // Stored so that injectLoginActivity only calls injectMembers on it. The same
        // loginPresenterProvider also goes to SafeCenterActivity.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(loginPresenterProvider);

        // Must be assigned before userPresenter2Provider, which reads it on the next statement.
        this.userRequest2Provider =
                UserRequestFactory2.create(apiServiceProvider);

        this.userPresenter2Provider =
                UserPresenterFactory2.create(
                        MembersInjectors.noOp(),
                        userRequest2Provider);

        // Backs versionPresenterProvider, which is shared by SplashActivity and AbutUsActivity.
        this.versionRequestsProvider =
                VersionRequestsFactory.create(apiServiceProvider);

        this.versionPresenterProvider =
                VersionPresenterFactory.create(
                        MembersInjectors.noOp(),
                        versionRequestsProvider);

        // Assigned once here and reused by three presenter factories below:
        // ServicePresenterFactory now, and later AdvPresenterFactory and AdvPresenterFactory2.
        this.advRequestProvider =
                AdvRequestFactory.create(apiServiceProvider);

        // ServicePresenterFactory produces the plain AdvPresenter, despite its name.
        this.advPresenterProvider =
                ServicePresenterFactory.create(
                        MembersInjectors.noOp(),
                        advRequestProvider);

        // SplashActivity needs three presenters, so the three providers above must all be set
        // first. They are passed in the order user, version, adv.
        this.splashActivityMembersInjector =
                SplashActivityMembersInjector.create(
                        userPresenter2Provider,
                        versionPresenterProvider,
                        advPresenterProvider);

        // Singular VerificationRequest, which feeds only verifyPhonePresenterProvider.
        this.verificationRequestProvider =
                VerificationRequestFactory.create(apiServiceProvider);

        // Shared later by the SettinigLoginPwdActivity and ValidateVerifyCodePayPwdActivity
        // injectors as well.
        this.verifyPhonePresenterProvider =
                VerifyPhonePresenterFactory.create(
                        MembersInjectors.noOp(),
                        verificationRequestProvider);

        this.validateVerifyCodeActivityMembersInjector =
                ValidateVerifyCodeActivityMembersInjector.create(verifyPhonePresenterProvider);

        // UserProfileRequest is the only input of favoritePresenterProvider.
        this.userProfileRequestProvider =
                UserProfileRequestFactory.create(apiServiceProvider);

        // Read by the UserInfoActivity and ModifyNickNameActivity injectors.
        this.favoritePresenterProvider =
                FavoritePresenterFactory.create(
                        MembersInjectors.noOp(),
                        userProfileRequestProvider);

        this.userInfoActivityMembersInjector =
                UserInfoActivity_MembersInjector.create(favoritePresenterProvider);

        // UserActivity reuses the UserPresenter2 provider built for SplashActivity.
        this.userActivityMembersInjector =
                UserActivity_MembersInjector.create(userPresenter2Provider);

        this.modifyNickNameActivityMembersInjector =
                ModifyNickNameActivity_MembersInjector.create(favoritePresenterProvider);

        // HomeRequests feeds only the HomePresenter used by MainActivity.
        this.homeRequestsProvider =
                HomeRequestsFactory.create(apiServiceProvider);

        this.homePresenterProvider =
                HomePresenterFactory.create(
                        MembersInjectors.noOp(),
                        homeRequestsProvider);

        // UserModelFactory returns the plural UserRequests, stored under the name
        // userModelProvider.
        this.userModelProvider =
                UserModelFactory.create(apiServiceProvider);

        // ConditionPresenterFactory fills the field named userInfoPresenterProvider. Seven
        // activity injectors read it, so a change to this factory or its input reaches all of
        // them.
        this.userInfoPresenterProvider =
                ConditionPresenterFactory.create(
                        MembersInjectors.noOp(),
                        userModelProvider);

        // Must precede both msgPresenterProvider and messageTypePresenterProvider, which both read
        // it.
        this.messageRequestProvider =
                MessageRequestFactory.create(apiServiceProvider);

        this.msgPresenterProvider =
                MsgPresenterFactory.create(
                        MembersInjectors.noOp(),
                        messageRequestProvider);

        // AdvPresenterFactory yields AdvPresenter2 from the same advRequestProvider.
        this.advPresenter2Provider =
                AdvPresenterFactory.create(
                        MembersInjectors.noOp(),
                        advRequestProvider);

        // AdvPresenterFactory2 yields AdvPresenter3 from the same advRequestProvider.
        this.advPresenter3Provider =
                AdvPresenterFactory2.create(
                        MembersInjectors.noOp(),
                        advRequestProvider);

        // MainActivity receives five providers, so all five fields above must already be set.
        // Order: HomePresenter, ConditionPresenter, MsgPresenter, AdvPresenter2, AdvPresenter3.
        this.mainActivityMembersInjector =
                MainActivityMembersInjector.create(
                        homePresenterProvider,
                        userInfoPresenterProvider,
                        msgPresenterProvider,
                        advPresenter2Provider,
                        advPresenter3Provider);

        // UserAuthRequest backs userPresenterProvider, which three password screens share.
        this.userAuthRequestProvider =
                UserAuthRequestFactory.create(apiServiceProvider);

        this.userPresenterProvider =
                UserPresenterFactory.create(
                        MembersInjectors.noOp(),
                        userAuthRequestProvider);

        // FindLoginPwd2Activity is the first of three readers of userPresenterProvider.
        this.findLoginPwd2ActivityMembersInjector =
                FindLoginPwd2Activity_MembersInjector.create(userPresenterProvider);

        // MerchantDetailRequest feeds only merchantDetailPresenterProvider, which in turn serves
        // only MerchantDetailActivity.
        this.merchantDetailRequestProvider =
                MerchantDetailRequestFactory.create(apiServiceProvider);

        this.merchantDetailPresenterProvider =
                MerchantDetailPresenterFactory.create(
                        MembersInjectors.noOp(),
                        merchantDetailRequestProvider);

        this.merchantDetailActivityMembersInjector =
                MerchantDetailActivityMembersInjector.create(merchantDetailPresenterProvider);

        // SafeCenterActivity takes the ConditionPresenter provider and then the LoginPresenter
        // provider, both assigned earlier in this method.
        this.safeCenterActivityMembersInjector =
                SafeCenterActivity_MembersInjector.create(
                        userInfoPresenterProvider,
                        loginPresenterProvider);

        // SetPayPwdActivity, ModifyPayPwdActivity and ResetPayPwdActivity each get only the
        // ConditionPresenter provider.
        this.setPayPwdActivityMembersInjector =
                SetPayPwdActivity_MembersInjector.create(userInfoPresenterProvider);

        // ModifyLoginPwdActivity takes userPresenterProvider, built on UserAuthRequest.
        this.modifyLoginPwdActivityMembersInjector =
                ModifyLoginPwdActivity_MembersInjector.create(userPresenterProvider);

        // SessionRequest feeds only emptyPresenterProvider.
        this.sessionRequestProvider =
                SessionRequestFactory.create(apiServiceProvider);

        this.emptyPresenterProvider =
                EmptyPresenterFactory.create(
                        MembersInjectors.noOp(),
                        sessionRequestProvider);

        // ValidatePayPwdActivity is the only reader of emptyPresenterProvider. It receives that
        // provider after the ConditionPresenter provider.
        this.validatePayPwdActivityMembersInjector =
                ValidatePayPwdActivityMembersInjector.create(
                        userInfoPresenterProvider,
                        emptyPresenterProvider);

        this.modifyPayPwdActivityMembersInjector =
                ModifyPayPwdActivity_MembersInjector.create(userInfoPresenterProvider);

        this.resetPayPwdActivityMembersInjector =
                ResetPayPwdActivity_MembersInjector.create(userInfoPresenterProvider);

        // Singular PaymentRequest. The plural PaymentRequests is built separately further down for
        // PayPresenter.
        this.paymentRequestProvider =
                PaymentRequestFactory.create(apiServiceProvider);

        // OrderPayPresenter is built on PaymentRequest and goes to ChargeNewTwoActivity.
        // OrderPayActivity gets the separate PayPresenter built further down. The two are
        // easy to swap by name.
        this.orderPayPresenterProvider =
                OrderPayPresenterFactory.create(
                        MembersInjectors.noOp(),
                        paymentRequestProvider);

        // ChargeNewTwoActivity reads orderPayPresenterProvider, so that field must be set first.
        this.chargeNewTwoActivityMembersInjector =
                ChargeNewTwoActivity_MembersInjector.create(orderPayPresenterProvider);

        // MessageCenterActivity and HotMsgCenterActivity both receive the same
        // msgPresenterProvider that MainActivity gets.
        this.messageCenterActivityMembersInjector =
                MessageCenterActivity_MembersInjector.create(msgPresenterProvider);

        this.hotMsgCenterActivityMembersInjector =
                HotMsgCenterActivity_MembersInjector.create(msgPresenterProvider);

        // BillRequest feeds billPresenterProvider, which three wallet-related activities share.
        this.billRequestProvider =
                BillRequestFactory.create(apiServiceProvider);

        this.billPresenterProvider =
                BillPresenterFactory.create(
                        MembersInjectors.noOp(),
                        billRequestProvider);

        // The first of three billPresenterProvider readers. NewWalletActivity, the third, is wired
        // in initializeFeatureProviders.
        this.walletAcitivityMembersInjector =
                WalletAcitivity_MembersInjector.create(billPresenterProvider);

        // CreateCodeAcitivity also takes billPresenterProvider.
        this.createCodeAcitivityMembersInjector =
                CreateCodeActivity_MembersInjector.create(billPresenterProvider);

        // AbutUsActivity reuses the VersionPresenter provider that SplashActivity also gets.
        this.abutUsActivityMembersInjector =
                AbutUsActivityMembersInjector.create(versionPresenterProvider);

        // SettinigLoginPwdActivity combines userPresenterProvider with
        // verifyPhonePresenterProvider, in that order.
        this.settinigLoginPwdActivityMembersInjector =
                SettingLoginPwdActivityMembersInjector.create(
                        userPresenterProvider,
                        verifyPhonePresenterProvider);

        this.validateVerifyCodePayPwdActivityMembersInjector =
                ValidateVerifyCodePayPwdActivityMembersInjector.create(verifyPhonePresenterProvider);

        // MessageTypePresenter is built from the same messageRequestProvider as MsgPresenter.
        this.messageTypePresenterProvider =
                MessageTypePresenterFactory.create(
                        MembersInjectors.noOp(),
                        messageRequestProvider);

        // MsgTypeActivity is the only reader of messageTypePresenterProvider.
        this.msgTypeActivityMembersInjector =
                MsgTypeActivity_MembersInjector.create(messageTypePresenterProvider);

        // PaymentRequestsFactory builds the plural type that only PayPresenter uses.
        this.orderPaymentRequestProvider =
                PaymentRequestsFactory.create(apiServiceProvider);

        // PayPresenter is built on PaymentRequests and feeds OrderPayActivity
        // together with userInfoPresenterProvider.
        this.orderPaymentPresenterProvider =
                PayPresenterFactory.create(
                        MembersInjectors.noOp(),
                        orderPaymentRequestProvider);

        // OrderPayActivity takes PayPresenter first and then the ConditionPresenter provider.
        this.orderPayActivityMembersInjector =
                OrderPayActivity_MembersInjector.create(
                        orderPaymentPresenterProvider,
                        userInfoPresenterProvider);

        // LifePaymentModel must be set before the three presenter factories that read it:
        // PaymentPresenter, LifePayPresenter and PaymentStatusPresenter.
        this.lifePaymentModelProvider =
                LifePaymentModelFactory.create(apiServiceProvider);

        this.paymentPresenterProvider =
                PaymentPresenterFactory.create(
                        MembersInjectors.noOp(),
                        lifePaymentModelProvider);

        this.lifePayPresenterProvider =
                LifePayPresenterFactory.create(
                        MembersInjectors.noOp(),
                        lifePaymentModelProvider);

        // PayMobileActivity is the only injector that takes both lifePaymentModel-based
        // presenters, PaymentPresenter first and LifePayPresenter second.
        this.payMobileActivityMembersInjector =
                PayMobileActivityMembersInjector.create(
                        paymentPresenterProvider,
                        lifePayPresenterProvider);

        // PayListActivity, PayAddAccountActivity and PayBillDetailActivity each take only
        // lifePayPresenterProvider.
        this.payListActivityMembersInjector =
                PayListMembersInjector.create(lifePayPresenterProvider);

        // PaymentRecordActivity takes only paymentPresenterProvider.
        this.paymentRecordActivityMembersInjector =
                PaymentRecordActivityMembersInjector.create(paymentPresenterProvider);

        this.payAddAccountActivityMembersInjector =
                PayAddAccountMembersInjector.create(lifePayPresenterProvider);

        this.payBillDetailActivityMembersInjector =
                PayBillDetailMembersInjector.create(lifePayPresenterProvider);

        // ScanResultActivity receives the plain AdvPresenter provider, the same one SplashActivity
        // uses.
        this.scanResultActivityMembersInjector =
                ScanResultActivity_MembersInjector.create(advPresenterProvider);

        // The third presenter on lifePaymentModelProvider. PropertyHomeActivity is its only
        // reader.
        this.paymentStatusPresenterProvider =
                PaymentStatusPresenterFactory.create(
                        MembersInjectors.noOp(),
                        lifePaymentModelProvider);

        this.propertyHomeActivityMembersInjector =
                PropertyHomeActivityMembersInjector.create(paymentStatusPresenterProvider);

        // BankListRequest feeds bankListPresenterProvider, used only by PaySelectBankActivity.
        this.bankRequestProvider =
                BankListRequestFactory.create(apiServiceProvider);

        this.bankListPresenterProvider =
                BankListPresenterFactory.create(
                        MembersInjectors.noOp(),
                        bankRequestProvider);

        this.paySelectBankActivityMembersInjector =
                PaySelectBankActivityInjector.create(bankListPresenterProvider);

        this.creditRequestProvider =
                CreditRequestFactory.create(apiServiceProvider);

        // Shared by the PayCreditCardAddActivity, PayCreditCardConfirmActivity and
        // CreditRecordActivity injectors.
        this.creditPresenterProvider =
                CreditPresenterFactory.create(
                        MembersInjectors.noOp(),
                        creditRequestProvider);

        this.payCreditCardAddActivityMembersInjector =
                PayCreditCardAddActivityInjector.create(creditPresenterProvider);

        this.payCreditCardConfirmActivityMembersInjector =
                PayCreditCardConfirmActivityInjector.create(creditPresenterProvider);

        // PayCreditResultActivity gets advPresenterProvider, not creditPresenterProvider, even
        // though it sits with the credit screens.
        this.payCreditResultActivityMembersInjector =
                PayCreditResultActivityInjector.create(advPresenterProvider);

        this.creditRecordActivityMembersInjector =
                CreditRecordActivityInjector.create(creditPresenterProvider);

        // OrderRequests feeds only orderListPresenterProvider, which serves OrderTypeListActivity.
        this.orderRequestsProvider =
                OrderRequestsFactory.create(apiServiceProvider);

        this.orderListPresenterProvider =
                OrderListPresenterFactory.create(
                        MembersInjectors.noOp(),
                        orderRequestsProvider);

        this.orderTypeListActivityMembersInjector
                = OrderTypeListActivity_MembersInjector.create(orderListPresenterProvider);

        // RechargeRequest backs the presenter for RechargePayActivity.
        this.rechargeRequestProvider =
                RechargeRequestFactory.create(apiServiceProvider);

        this.rechargePresenterProvider =
                RechargePresenterFactory.create(
                        MembersInjectors.noOp(),
                        rechargeRequestProvider);

        this.rechargePayActivityMembersInjector =
                RechargePayActivity_MembersInjector.create(rechargePresenterProvider);

        // RechargeListRequest backs the presenter for RechargeActivity, which is separate from the
        // RechargePayActivity chain above.
        this.rechargeListRequestProvider =
                RechargeListRequestFactory.create(apiServiceProvider);

        this.rechargeListPresenterProvider =
                RechargeListPresenterFactory.create(
                        MembersInjectors.noOp(),
                        rechargeListRequestProvider);

        this.rechargeActivityMembersInjector =
                RechargeActivity_MembersInjector.create(rechargeListPresenterProvider);

        // MainRequest feeds homePresenter2Provider, which serves MerchantMainActivity.
        this.mainRequestProvider =
                MainRequestFactory.create(apiServiceProvider);

        this.homePresenter2Provider =
                HomePresenterFactory2.create(
                        MembersInjectors.noOp(),
                        mainRequestProvider);

        this.merchantMainActivityMembersInjector =
                MerchantMainActivityMembersInjector.create(homePresenter2Provider);

        this.changePasswordRequestProvider =
                ChangePasswordRequestFactory.create(apiServiceProvider);

        // BindPresenterFactory fills the field named changePasswordPresenterProvider, built on
        // ChangePasswordRequest.
        this.changePasswordPresenterProvider =
                BindPresenterFactory.create(
                        MembersInjectors.noOp(),
                        changePasswordRequestProvider);

        this.merchantChangePwActivityMembersInjector =
                MerchantChangePwActivityMembersInjector.create(changePasswordPresenterProvider);

        // tradeModelProvider is assigned here but also read in initializeFeatureProviders for
        // UserInfoPresenter. It must stay in this method or in an earlier step.
        this.tradeModelProvider =
                TradeModelFactory.create(apiServiceProvider);

        // MerchantBillPresenter is the first reader of tradeModelProvider. Three merchant
        // activities share this presenter provider across both initializers.
        this.merchantBillPresenterProvider =
                MerchantBillPresenterFactory.create(
                        MembersInjectors.noOp(),
                        tradeModelProvider);

        // The last step of the core method. MerchantUndoListActivity and MerchantInfoActivity
        // reuse the same merchantBillPresenterProvider in the feature method.
        this.merchantBillActivityMembersInjector =
                MerchantBillActivityMembersInjector.create(merchantBillPresenterProvider);
    }

    /**
     * Wires the merchant leader, manager, notice, wallet and card-pay chains. It relies on fields
     * set by initializeCoreProviders and does not read its builder parameter, so it may only run
     * after that method. Within it, tradePresenterProvider must be assigned before the three
     * injectors that read it.
     */
    private void initializeFeatureProviders(Builder builder) {
        // The field is named for a map, but it holds MerchantRequests.
        this.mapRequestProvider =
                MerchantRequestsFactory.create(apiServiceProvider);

        // MapPresenter is read only by LeaderChangePwActivity.
        this.mapPresenterProvider =
                MapPresenterFactory.create(
                        MembersInjectors.noOp(),
                        mapRequestProvider);

        // UserInfoPresenter reuses the TradeModel provider from initializeCoreProviders. It is shared
        // by LeaderChangePwActivity, LeaderLostPwdActivity and MerchantManager.
        this.tradePresenterProvider =
                UserInfoPresenterFactory.create(
                        MembersInjectors.noOp(),
                        tradeModelProvider);

        // LeaderChangePwActivity takes MapPresenter and then UserInfoPresenter. Both must be set
        // before this statement.
        this.leaderChangePwActivityMembersInjector =
                LeaderChangePwActivityMembersInjector.create(
                        mapPresenterProvider,
                        tradePresenterProvider);

        // AdminPasswordRequests feeds only mapDataPresenterProvider.
        this.adminPasswordRequestsProvider =
                AdminPasswordRequestsFactory.create(apiServiceProvider);

        // ConfigPresenterFactory returns MapDataPresenter, stored in mapDataPresenterProvider.
        this.mapDataPresenterProvider =
                ConfigPresenterFactory.create(
                        MembersInjectors.noOp(),
                        adminPasswordRequestsProvider);

        // LeaderLostPwdNextActivity is the only reader of mapDataPresenterProvider.
        this.leaderLostPwdNextActivityMembersInjector =
                LeaderLostPwdNextActivityMembersInjector.create(mapDataPresenterProvider);

        // The plural VerificationRequests, stored as actionRequestProvider. It is separate from
        // the singular verificationRequestProvider in the core method.
        this.actionRequestProvider =
                VerificationRequestsFactory.create(apiServiceProvider);

        this.actionPresenterProvider =
                ActionPresenterFactory.create(
                        MembersInjectors.noOp(),
                        actionRequestProvider);

        // LeaderLostPwdActivity receives ActionPresenter and then UserInfoPresenter.
        this.leaderLostPwdActivityMembersInjector =
                LeaderLostPwdActivityMembersInjector.create(
                        actionPresenterProvider,
                        tradePresenterProvider);

        // Reads merchantBillPresenterProvider from the core method. This works only because that
        // method has already run.
        this.merchantUndoListActivityMembersInjector =
                MerchantUndoListActivityMembersInjector.create(merchantBillPresenterProvider);

        // MerchantInfoActivity shares the same MerchantBillPresenter provider as
        // MerchantBillActivity and MerchantUndoListActivity.
        this.merchantInfoActivityMembersInjector =
                MerchantInfoActivityMembersInjector.create(merchantBillPresenterProvider);

        // PayReverseModel feeds only the SubmitPresenter stored as payReversePresenterProvider.
        this.payReverseModelProvider =
                PayReverseModelFactory.create(apiServiceProvider);

        this.payReversePresenterProvider =
                SubmitPresenterFactory.create(
                        MembersInjectors.noOp(),
                        payReverseModelProvider);

        this.merchantInfoConfirmActivityMembersInjector =
                MerchantInfoConfirmActivityMembersInjector.create(payReversePresenterProvider);

        // Fully qualified because the simple name UserRequestFactory refers to the imported
        // mvp.view factory. This call builds the mvp.request UserRequest instead.
        this.managerListRequestProvider =
                com.seldelin.welfare.mvp.request.UserRequestFactory.create(apiServiceProvider);

        // ManagerPresenter2 is read only by MerchantManager.
        this.managerListPresenterProvider =
                ManagerPresenterFactory2.create(
                        MembersInjectors.noOp(),
                        managerListRequestProvider);

        // MerchantManager takes ManagerPresenter2 and then the shared UserInfoPresenter provider.
        this.merchantManagerMembersInjector =
                MerchantManagerMembersInjector.create(
                        managerListPresenterProvider,
                        tradePresenterProvider);

        // Unqualified, so this is the mvp.view UserRequestFactory, producing the mvp.view
        // UserRequest held by userRequestProvider.
        this.userRequestProvider =
                UserRequestFactory.create(apiServiceProvider);

        this.managerPresenterProvider =
                ManagerPresenterFactory.create(
                        MembersInjectors.noOp(),
                        userRequestProvider);

        // MerchantManagerAdd takes ManagerPresenter, not ManagerPresenter2.
        this.merchantManagerAddMembersInjector =
                MerchantManagerAddMembersInjector.create(managerPresenterProvider);

        // ManagerNoteRequest feeds only managerNotePresenterProvider for MerchantManagerNote.
        this.managerNoteRequestProvider =
                ManagerNoteRequestFactory.create(apiServiceProvider);

        this.managerNotePresenterProvider =
                ManagerNotePresenterFactory.create(
                        MembersInjectors.noOp(),
                        managerNoteRequestProvider);

        this.merchantManagerNoteMembersInjector =
                MerchantManagerNoteMembersInjector.create(managerNotePresenterProvider);

        this.merchantMsgRequestProvider =
                NoticeListRequestFactory.create(apiServiceProvider);

        // LoadByUserPresenter is built on NoticeListRequest and read only by MerchantMsgActivity.
        this.merchantMsgPresenterProvider =
                LoadByUserPresenterFactory.create(
                        MembersInjectors.noOp(),
                        merchantMsgRequestProvider);

        this.merchantMsgActivityMembersInjector =
                MerchantMsgActivityMembersInjector.create(merchantMsgPresenterProvider);

        this.merchantMsgReadRequestProvider =
                NoticeReadRequestFactory.create(apiServiceProvider);

        // ReadOnePresenter is built on NoticeReadRequest and read only by MerchantMsgReadActivity.
        this.merchantMsgReadPresenterProvider =
                ReadOnePresenterFactory.create(
                        MembersInjectors.noOp(),
                        merchantMsgReadRequestProvider);

        this.merchantMsgReadActivityMembersInjector =
                MerchantMsgReadActivityMembersInjector.create(merchantMsgReadPresenterProvider);

        // Unlike the other presenters, this factory receives apiServiceProvider directly and has
        // no request object in between.
        this.walletBalancePresenterProvider =
                WalletBalancePresenterFactory.create(
                        MembersInjectors.noOp(),
                        apiServiceProvider);

        this.walletBalanceInfoActivityMembersInjector =
                WalletBalanceInfoActivity_MembersInjector.create(walletBalancePresenterProvider);

        // NewWalletActivity reuses billPresenterProvider from the core method, the same provider
        // WalletAcitivity and CreateCodeAcitivity receive.
        this.newWalletActivityMembersInjector =
                NewWalletActivity_MembersInjector.create(billPresenterProvider);

        // Like the wallet balance presenter, it is built straight on apiServiceProvider.
        this.walletRecordPresenterProvider =
                WalletRecordPresenterFactory.create(
                        MembersInjectors.noOp(),
                        apiServiceProvider);

        this.walletRecordActivityMembersInjector =
                WalletRecordActivity_MembersInjector.create(walletRecordPresenterProvider);

        // CardPayRequest feeds cardPayPresenterProvider, whose only reader is
        // MerchantCardPayActivity.
        this.cardPayRequestProvider =
                CardPayRequestFactory.create(apiServiceProvider);

        this.cardPayPresenterProvider =
                CardPayPresenterFactory.create(
                        MembersInjectors.noOp(),
                        cardPayRequestProvider);

        this.merchantCardPayActivityMembersInjector =
                MerchantCardPayActivityMembersInjector.create(cardPayPresenterProvider);
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
        // Like every inject method here, it only forwards to the stored injector. The presenters
        // are pulled from their providers at the time of this call, so the activity must call it
        // before it touches any injected field.
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectUserInfoActivity(UserInfoActivity activity) {
        userInfoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectUserActivity(UserActivity activity) {
        userActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectModifyNickNameActivity(ModifyNickNameActivity activity) {
        modifyNickNameActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        // Fills five presenter fields on MainActivity at once, from the providers listed where
        // mainActivityMembersInjector is built.
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectModifyPayPwdActivity(ModifyPayPwdActivity activity) {
        modifyPayPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectValidateVerifyCodeActivity(ValidateVerifyCodeActivity activity) {
        validateVerifyCodeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectValidatePayPwdActivity(ValidatePayPwdActivity activity) {
        validatePayPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectValidateVerifyCodePayPwdActivity(ValidateVerifyCodePayPwdActivity activity) {
        validateVerifyCodePayPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectResetPayPwdActivity(ResetPayPwdActivity activity) {
        resetPayPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSetPayPwdActivity(SetPayPwdActivity activity) {
        setPayPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectModifyLoginPwdActivity(ModifyLoginPwdActivity activity) {
        modifyLoginPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSafeCenterActivity(SafeCenterActivity activity) {
        // Fills both the ConditionPresenter and the LoginPresenter on SafeCenterActivity.
        safeCenterActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSettinigLoginPwdActivity(SettinigLoginPwdActivity activity) {
        settinigLoginPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectFindLoginPwd2Activity(FindLoginPwd2Activity activity) {
        findLoginPwd2ActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectWalletAcitivity(WalletAcitivity acitivity) {
        walletAcitivityMembersInjector.injectMembers(acitivity);
    }

    @Override
    public void injectNewWalletActivity(NewWalletActivity activity) {
        newWalletActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectWalletRecordActivity(WalletRecordActivity activity) {
        walletRecordActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectWalletBalanceInfoActivity(WalletBalanceInfoActivity activity) {
        walletBalanceInfoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectCreateCodeAcitivity(CreateCodeAcitivity acitivity) {
        createCodeAcitivityMembersInjector.injectMembers(acitivity);
    }

    @Override
    public void injectScanMerchantActivity(ScanMerchantActivity activity) {
        // No injector is stored for ScanMerchantActivity. The no-op injector sets no fields on it.
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void injectScanResultActivity(ScanResultActivity activity) {
        scanResultActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectCaptureActivity(CaptureActivity activity) {
        // CaptureActivity also has no stored injector, so this call sets no fields.
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void injectChargeNewTwoActivity(ChargeNewTwoActivity activity) {
        chargeNewTwoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPayCreditCardAddActivity(PayCreditCardAddActivity activity) {
        payCreditCardAddActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPaySelectBankActivity(PaySelectBankActivity activity) {
        paySelectBankActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPayCreditCardConfirmActivity(PayCreditCardConfirmActivity activity) {
        payCreditCardConfirmActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPayCreditResultActivity(PayCreditResultActivity activity) {
        // Supplies AdvPresenter, not CreditPresenter, to PayCreditResultActivity.
        payCreditResultActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectCreditRecordActivity(CreditRecordActivity activity) {
        creditRecordActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPropertyHomeActivity(PropertyHomeActivity activity) {
        propertyHomeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPayListActivity(PayListActivity activity) {
        payListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPayBillDetailActivity(PayBillDetailActivity activity) {
        payBillDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPaymentRecordActivity(PaymentRecordActivity activity) {
        paymentRecordActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPayAddAccountActivity(PayAddAccountActivity activity) {
        payAddAccountActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectOrderTypeListActivity(OrderTypeListActivity activity) {
        orderTypeListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectPayMobileActivity(PayMobileActivity activity) {
        // Fills both the PaymentPresenter and the LifePayPresenter on PayMobileActivity.
        payMobileActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMessageCenterActivity(MessageCenterActivity activity) {
        messageCenterActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectAbutUsActivity(AbutUsActivity activity) {
        abutUsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectHotMsgCenterActivity(HotMsgCenterActivity activity) {
        hotMsgCenterActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMsgTypeActivity(MsgTypeActivity activity) {
        msgTypeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        // Fills the three presenters SplashActivity needs: UserPresenter2, VersionPresenter and
        // AdvPresenter.
        splashActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectRechargeActivity(RechargeActivity activity) {
        rechargeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectRechargePayActivity(RechargePayActivity activity) {
        rechargePayActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectOrderPayActivity(OrderPayActivity activity) {
        // Fills PayPresenter and the ConditionPresenter on OrderPayActivity.
        orderPayActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantDetailActivity(MerchantDetailActivity activity) {
        merchantDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantMainActivity(MerchantMainActivity activity) {
        merchantMainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantBillActivity(MerchantBillActivity activity) {
        merchantBillActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantMsgActivity(MerchantMsgActivity activity) {
        merchantMsgActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantMsgReadActivity(MerchantMsgReadActivity activity) {
        merchantMsgReadActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantChangePwActivity(MerchantChangePwActivity activity) {
        merchantChangePwActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantManagerAdd(MerchantManagerAdd add) {
        // The injector is stored under the MerchantManagerAdd type; the parameter is just named
        // add.
        merchantManagerAddMembersInjector.injectMembers(add);
    }

    @Override
    public void injectMerchantManagerNote(MerchantManagerNote note) {
        merchantManagerNoteMembersInjector.injectMembers(note);
    }

    @Override
    public void injectMerchantInfoConfirmActivity(MerchantInfoConfirmActivity activity) {
        merchantInfoConfirmActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantUndoListActivity(MerchantUndoListActivity activity) {
        merchantUndoListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantInfoActivity(MerchantInfoActivity activity) {
        merchantInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gets ActionPresenter and the shared UserInfoPresenter.
     */
    @Override
    public void injectLeaderLostPwdActivity(LeaderLostPwdActivity activity) {
        leaderLostPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectLeaderChangePwActivity(LeaderChangePwActivity activity) {
        // Fills MapPresenter and the shared UserInfoPresenter on LeaderChangePwActivity.
        leaderChangePwActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectLeaderLostPwdNextActivity(LeaderLostPwdNextActivity activity) {
        leaderLostPwdNextActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMerchantPayResultActivity(MerchantPayResultActivity activity) {
        // MerchantPayResultActivity, SelectDateActivity, SettingActivity and
        // SelectCalendarActivity all use the no-op injector, so these calls set no fields.
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void injectSelectDateActivity(SelectDateActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void injectSelectCalendarActivity(SelectCalendarActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
    }

    /**
     * MerchantManager gets ManagerPresenter2 and the shared UserInfoPresenter.
     */
    @Override
    public void injectMerchantManager(MerchantManager manager) {
        merchantManagerMembersInjector.injectMembers(manager);
    }

    @Override
    public void injectMerchantCardPayActivity(MerchantCardPayActivity activity) {
        merchantCardPayActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Runs the two initializers in this fixed order, because the feature method reads fields that
     * the core method assigns. By the time this runs, the builder has already checked that both
     * inputs are present.
     */
    private ActivityInjectorComponent(Builder builder) {
        initializeCoreProviders(builder);
        initializeFeatureProviders(builder);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once and returns the builder
     * for chaining, and build checks that both were set.
     */
    public static final class Builder {
        /**
         * Read only by initializeCoreProviders.
         */
        private ActivityModule activityModule;

        /**
         * Source of the ApiService used by every chain in the graph.
         */
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming the missing type. activityModule is checked first,
         * so when both are missing only the module is reported. Each call makes a new component
         * with its own provider graph.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityInjectorComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException on null, so a null argument fails here and
            // not at build time. Calling the setter twice keeps the last value.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same rule as activityModule: null fails at once, and the last non-null value wins.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
