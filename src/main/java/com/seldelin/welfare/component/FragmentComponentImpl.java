/*
 * Builds, once per instance, a chain of providers: AppComponent's ApiService feeds request
 * objects, request objects feed presenters, and presenters feed the members injectors of seven
 * fragment types. FragmentComponentBuilder collects the FragmentModule and AppComponent. Its
 * build() checks both and calls the private constructor, which runs initialize() to assign every
 * field. After that each injectX call only hands the fragment to its stored injector, so the
 * fields are written during construction alone and only read afterwards.
 */
package com.seldelin.welfare.component;

import android.content.Context;

import com.seldelin.welfare.module.FragmentActivityFactory;
import com.seldelin.welfare.module.FragmentContextFactory;
import com.seldelin.welfare.module.FragmentModule;
import com.seldelin.welfare.mvp.presenter.AdvPresenter;
import com.seldelin.welfare.mvp.presenter.ServicePresenterFactory;
import com.seldelin.welfare.mvp.presenter.BillPresenter2;
import com.seldelin.welfare.mvp.presenter.BillPresenterFactory2;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.ConditionPresenterFactory;
import com.seldelin.welfare.mvp.presenter.HomeNewsPresenter;
import com.seldelin.welfare.mvp.presenter.HomeNewsPresenter2;
import com.seldelin.welfare.mvp.presenter.HomeNewsPresenterFactory;
import com.seldelin.welfare.mvp.presenter.HomeNewsPresenterFactory2;
import com.seldelin.welfare.mvp.presenter.HomePresenter;
import com.seldelin.welfare.mvp.presenter.HomePresenterFactory;
import com.seldelin.welfare.mvp.presenter.MessageTypePresenter;
import com.seldelin.welfare.mvp.presenter.MessageTypePresenterFactory;
import com.seldelin.welfare.mvp.presenter.PayPresenter;
import com.seldelin.welfare.mvp.presenter.PayPresenterFactory;
import com.seldelin.welfare.mvp.presenter.StrPresenter;
import com.seldelin.welfare.mvp.presenter.StrPresenterFactory;
import com.seldelin.welfare.mvp.presenter.UserPresenter2;
import com.seldelin.welfare.mvp.presenter.UserPresenterFactory2;
import com.seldelin.welfare.mvp.request.AdvRequest;
import com.seldelin.welfare.mvp.request.AdvRequestFactory;
import com.seldelin.welfare.mvp.request.BillListRequest;
import com.seldelin.welfare.mvp.request.BillListRequestFactory;
import com.seldelin.welfare.mvp.request.UserRequests;
import com.seldelin.welfare.mvp.request.UserRequestsFactory;
import com.seldelin.welfare.mvp.request.HomeNewsRequests;
import com.seldelin.welfare.mvp.request.HomeNewsRequestsFactory;
import com.seldelin.welfare.mvp.request.HomeRequests;
import com.seldelin.welfare.mvp.request.HomeRequestsFactory;
import com.seldelin.welfare.mvp.request.MessageRequest;
import com.seldelin.welfare.mvp.request.MessageRequestFactory;
import com.seldelin.welfare.mvp.request.PaymentRequests;
import com.seldelin.welfare.mvp.request.PaymentRequestsFactory;
import com.seldelin.welfare.mvp.request.UserRequest2;
import com.seldelin.welfare.mvp.request.UserRequestFactory2;
import com.seldelin.welfare.mvp.ui.activity.pay.PayPasswordFragment;
import com.seldelin.welfare.mvp.ui.activity.pay.PayPasswordFragment_MembersInjector;
import com.seldelin.welfare.mvp.ui.fragment.BillFragment;
import com.seldelin.welfare.mvp.ui.fragment.BillFragmentMembersInjector;
import com.seldelin.welfare.mvp.ui.fragment.HomeFragment;
import com.seldelin.welfare.mvp.ui.fragment.HomeFragmentMembersInjector;
import com.seldelin.welfare.mvp.ui.fragment.MyFragment;
import com.seldelin.welfare.mvp.ui.fragment.MyFragmentMembersInjector;
import com.seldelin.welfare.mvp.ui.fragment.NewsFragment;
import com.seldelin.welfare.mvp.ui.fragment.NewsFragmentMembersInjector;
import com.seldelin.welfare.mvp.ui.fragment.NewsItemFragment;
import com.seldelin.welfare.mvp.ui.fragment.NewsItemFragmentMembersInjector;
import com.seldelin.welfare.mvp.ui.fragment.TravelFragment;
import com.seldelin.welfare.mvp.ui.fragment.TravelFragment_MembersInjector;
import com.seldelin.welfare.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from FragmentComponentBuilder.build(), because the class is final and its
 * constructor is private.
 */
public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Request object built over the ApiService provider; it feeds the BillPresenter2 provider and
   * nothing else.
   */
  private Provider<BillListRequest> billListRequestProvider;

  /**
   * Supplies BillPresenter2 from billListRequestProvider; BillFragment's injector is its only
   * consumer.
   */
  private Provider<BillPresenter2> billPresenterModule;

  private MembersInjector<BillFragment> billFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<PayPasswordFragment> payActivityMembersInjector;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<NewsItemFragment> newsItemFragmentMembersInjector;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private MembersInjector<TravelFragment> travelFragmentMembersInjector;

  /**
   * HomeNewsRequests provider shared by both news presenters: HomeNewsPresenter for NewsFragment
   * and HomeNewsPresenter2 for NewsItemFragment.
   */
  private Provider<HomeNewsRequests> indexRepositoryProvider;

  private Provider<PaymentRequests> indexRepository4Provider;

  private Provider<HomeNewsPresenter2> homeNewsPresenterModule;

  /**
   * Root of every request provider here; each of the eight request factories is created over it.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<PayPresenter> payPresenterModule;

  private Provider<UserRequest2> userRepository;

  private Provider<UserPresenter2> myPresenterModule;

  private Provider<MessageTypePresenter> presenterModule;

  private Provider<AdvPresenter> homePresenterModule3;

  /**
   * Holds ConditionPresenter, built over conditionRequestProvider (a UserRequests); only
   * HomeFragment's injector uses it.
   */
  private Provider<ConditionPresenter> billPresenterModule2;

  /**
   * Shared by AdvPresenter and StrPresenter.
   */
  private Provider<AdvRequest> advRequestProvider;

  private Provider<HomePresenter> homePresenterModule2;

  private Provider<HomeRequests> indexRepository;

  private Provider<HomeNewsPresenter> homeNewsPresenterModule2;

  /**
   * Holds a MessageRequest, consumed only by the MessageTypePresenter provider.
   */
  private Provider<MessageRequest> getIntegerRequest;

  private Provider<UserRequests> conditionRequestProvider;

  private Provider<StrPresenter> travelPresenterProvider;

  /**
   * The only way to obtain a builder, since the builder's constructor is private.
   */
  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  /**
   * Wires the graph in dependency order. Each create() receives the value a provider field holds
   * at call time, so a field must be assigned before any line passes it on. For example, moving
   * the MessageRequest assignment below the MessageTypePresenter one would hand that factory null.
   */
  private void initialize(final FragmentComponentBuilder builder) {
    // These bindings are built but no injector below uses them.
    DoubleCheck.provider(FragmentContextFactory.create(builder.module));

    new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
      }
    };

    DoubleCheck.provider(FragmentActivityFactory.create(builder.module));

    // Asks AppComponent for the ApiService on every get() and keeps no copy, so any caching
    // belongs to AppComponent. A null result raises NullPointerException with the message below
    // instead of reaching a request factory.
    this.provideApiServiceProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            ApiService apiService = appComponent.getApiService();
            Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
            return apiService;
          }
        };

    this.billListRequestProvider = BillListRequestFactory.create(this.provideApiServiceProvider);

    // MembersInjectors.noOp() is Dagger's do-nothing members injector. It is passed as the first
    // argument here and to every presenter factory below.
    this.billPresenterModule =
        BillPresenterFactory2.create(MembersInjectors.<BillPresenter2>noOp(), this.billListRequestProvider);

    this.billFragmentMembersInjector = BillFragmentMembersInjector.create(this.billPresenterModule);

    this.indexRepository = HomeRequestsFactory.create(this.provideApiServiceProvider);

    this.homePresenterModule2 =
        HomePresenterFactory.create(MembersInjectors.<HomePresenter>noOp(), this.indexRepository);

    this.conditionRequestProvider = UserRequestsFactory.create(this.provideApiServiceProvider);

    this.billPresenterModule2 =
        ConditionPresenterFactory.create(MembersInjectors.<ConditionPresenter>noOp(), this.conditionRequestProvider);

    this.advRequestProvider = AdvRequestFactory.create(this.provideApiServiceProvider);

    this.homePresenterModule3 =
        ServicePresenterFactory.create(MembersInjectors.<AdvPresenter>noOp(), this.advRequestProvider);

    this.getIntegerRequest = MessageRequestFactory.create(this.provideApiServiceProvider);

    this.presenterModule =
        MessageTypePresenterFactory.create(MembersInjectors.<MessageTypePresenter>noOp(), this.getIntegerRequest);

    // HomeFragment is the only fragment that takes several presenters: ConditionPresenter,
    // HomePresenter, AdvPresenter and MessageTypePresenter, passed in that order.
    this.homeFragmentMembersInjector =
        HomeFragmentMembersInjector.create(
            this.billPresenterModule2,
            this.homePresenterModule2,
            this.homePresenterModule3,
            this.presenterModule);

    this.indexRepository4Provider = PaymentRequestsFactory.create(this.provideApiServiceProvider);

    this.payPresenterModule =
        PayPresenterFactory.create(MembersInjectors.<PayPresenter>noOp(), this.indexRepository4Provider);

    this.payActivityMembersInjector = PayPasswordFragment_MembersInjector.create(this.payPresenterModule);

    this.userRepository = UserRequestFactory2.create(this.provideApiServiceProvider);

    this.myPresenterModule =
        UserPresenterFactory2.create(MembersInjectors.<UserPresenter2>noOp(), this.userRepository);

    this.myFragmentMembersInjector = MyFragmentMembersInjector.create(this.myPresenterModule);

    // Reuses advRequestProvider from the AdvPresenter step, so this statement must stay below that
    // assignment.
    this.travelPresenterProvider =
        StrPresenterFactory.create(MembersInjectors.<StrPresenter>noOp(), this.advRequestProvider);

    this.travelFragmentMembersInjector = TravelFragment_MembersInjector.create(this.travelPresenterProvider);

    this.indexRepositoryProvider = HomeNewsRequestsFactory.create(this.provideApiServiceProvider);

    this.homeNewsPresenterModule2 =
        HomeNewsPresenterFactory.create(MembersInjectors.<HomeNewsPresenter>noOp(), this.indexRepositoryProvider);

    this.newsFragmentMembersInjector = NewsFragmentMembersInjector.create(this.homeNewsPresenterModule2);

    // Reuses indexRepositoryProvider from the NewsFragment chain; the two news fragments differ
    // only in the presenter factory that wraps it.
    this.homeNewsPresenterModule =
        HomeNewsPresenterFactory2.create(MembersInjectors.<HomeNewsPresenter2>noOp(), this.indexRepositoryProvider);

    this.newsItemFragmentMembersInjector = NewsItemFragmentMembersInjector.create(this.homeNewsPresenterModule);
  }


  /**
   * Like every injectX method, this only delegates. Which fields get filled is up to
   * MyFragmentMembersInjector.
   */
  @Override
  public void injectMyFragment(MyFragment fragment) {
    myFragmentMembersInjector.injectMembers(fragment);

  }

  @Override
  public void injectPayActivity(PayPasswordFragment fragment) {
    payActivityMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectBillFragment(BillFragment billFragment) {
    billFragmentMembersInjector.injectMembers(billFragment);
  }

  @Override
  public void injectNewsFragment(NewsFragment fragment) {
    newsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);

  }

  @Override
  public void injectTravelFragment(TravelFragment fragment) {
    travelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectNewsItemFragment(NewsItemFragment fragment) {
    newsItemFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * By the time initialize() reads the builder, build() has already confirmed that both the module
   * and the AppComponent are set.
   */
  private FragmentComponentImpl(FragmentComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Collects the two inputs in any order. Each setter returns this for chaining.
   */
  public static final class FragmentComponentBuilder {
    private FragmentModule module;

    public FragmentComponentBuilder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null AppComponent
      // fails here rather than in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    private AppComponent appComponent;


    /**
     * Checks the module first, so when neither input is set the error names FragmentModule. For
     * example, builder().appComponent(c).build() throws IllegalStateException for the missing
     * module.
     */
    public FragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }

    public FragmentComponentBuilder fragmentModule(FragmentModule fragment_module) {
      // Null is rejected at once with NullPointerException, the same as in appComponent().
      this.module = Preconditions.checkNotNull(fragment_module);
      return this;
    }

    private FragmentComponentBuilder() {
    }


  }
}
