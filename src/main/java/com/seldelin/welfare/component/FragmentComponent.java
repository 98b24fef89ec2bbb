/*
 * Declares the Dagger component that fills the injected fields of seven fragment types, scoped per
 * fragment and built on AppComponent plus FragmentModule. Each fragment type has an abstract
 * injectX method, which the implementation routes to that fragment's members injector, and an
 * overloaded default inject that forwards to it, so a fragment can call inject(this) whatever its
 * type.
 */
package com.seldelin.welfare.component;

import com.seldelin.welfare.di.scope.PerFragment;
import com.seldelin.welfare.module.FragmentModule;
import com.seldelin.welfare.mvp.ui.activity.pay.PayPasswordFragment;
import com.seldelin.welfare.mvp.ui.fragment.BillFragment;
import com.seldelin.welfare.mvp.ui.fragment.HomeFragment;
import com.seldelin.welfare.mvp.ui.fragment.MyFragment;
import com.seldelin.welfare.mvp.ui.fragment.NewsFragment;
import com.seldelin.welfare.mvp.ui.fragment.NewsItemFragment;
import com.seldelin.welfare.mvp.ui.fragment.TravelFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent{
  void injectHomeFragment(HomeFragment fragment);

  void injectBillFragment(BillFragment fragment);

  void injectMyFragment(MyFragment fragment);

  void injectPayActivity(PayPasswordFragment fragment);

  void injectNewsFragment(NewsFragment fragment);

  void injectTravelFragment(TravelFragment travelFragment);

  void injectNewsItemFragment(NewsItemFragment fragment);

  /**
   * The overload is chosen by the argument's static type, so a fragment held only as a plain
   * Fragment matches none of these and will not compile.
   */
  default void inject(HomeFragment fragment) { injectHomeFragment(fragment); }
  default void inject(BillFragment fragment) { injectBillFragment(fragment); }
  default void inject(MyFragment fragment) { injectMyFragment(fragment); }
  default void inject(PayPasswordFragment fragment) { injectPayActivity(fragment); }
  default void inject(NewsFragment fragment) { injectNewsFragment(fragment); }
  default void inject(TravelFragment fragment) { injectTravelFragment(fragment); }
  default void inject(NewsItemFragment fragment) { injectNewsItemFragment(fragment); }
}
