/*
 * Dagger members injector for HomeTabFragment: injectMembers asks the provider for an AppApi on
 * every call and writes it into the fragment's package-visible appApi field, which the static
 * injectAppApi can also set directly.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTabFragment_MembersInjector implements MembersInjector<HomeTabFragment> {
  private final Provider<AppApi> appApiProvider;

  public HomeTabFragment_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<HomeTabFragment> create(Provider<AppApi> appApiProvider) {
    return new HomeTabFragment_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(HomeTabFragment instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(HomeTabFragment instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
