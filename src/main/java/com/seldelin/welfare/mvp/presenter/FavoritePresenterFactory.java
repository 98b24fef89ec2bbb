/*
 * Dagger Factory for FavoritePresenter. get draws a UserProfileRequest from the provider,
 * constructs the presenter with it, and then applies the members injector before returning it.
 * create builds the factory from both dependencies, and each get call produces a separate
 * presenter instance.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.UserProfileRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {
  private final MembersInjector<FavoritePresenter> membersInjector;
  private final Provider<UserProfileRequest> provider;

  public FavoritePresenterFactory(MembersInjector<FavoritePresenter> membersInjector, Provider<UserProfileRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public FavoritePresenter get() {
    // Construction precedes member injection because the injector works on an existing object.
    FavoritePresenter instance = new FavoritePresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<FavoritePresenter> create(MembersInjector<FavoritePresenter> membersInjector, Provider<UserProfileRequest> provider) {
    return new FavoritePresenterFactory(membersInjector, provider);
  }
}
