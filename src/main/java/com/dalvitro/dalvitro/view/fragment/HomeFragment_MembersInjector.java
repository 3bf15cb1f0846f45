package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets HomeFragment.appApi directly, so the field must stay
 * non-private.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AppApi> appApiProvider;

  public HomeFragment_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<AppApi> appApiProvider) {
    return new HomeFragment_MembersInjector(appApiProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(HomeFragment instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
