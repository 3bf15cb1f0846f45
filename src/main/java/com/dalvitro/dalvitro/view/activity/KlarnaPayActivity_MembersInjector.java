/*
 * Dagger member injector for KlarnaPayActivity that assigns its appApi field from a Provider,
 * asking the provider for a value on each injectMembers call. It sits in the activity's package
 * because appApi has package-private access.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KlarnaPayActivity_MembersInjector implements MembersInjector<KlarnaPayActivity> {
  private final Provider<AppApi> appApiProvider;

  public KlarnaPayActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<KlarnaPayActivity> create(Provider<AppApi> appApiProvider) {
    return new KlarnaPayActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(KlarnaPayActivity instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(KlarnaPayActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
