/*
 * Dagger members injector for BehindcMActivity. It holds an AppApi provider, and on injectMembers
 * it takes an AppApi from the provider and assigns it to the activity's appApi field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BehindcMActivity_MembersInjector implements MembersInjector<BehindcMActivity> {
  private final Provider<AppApi> appApiProvider;

  public BehindcMActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<BehindcMActivity> create(Provider<AppApi> appApiProvider) {
    return new BehindcMActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(BehindcMActivity instance) {
    // provider.get() is called on every injection.
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(BehindcMActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
