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
}
