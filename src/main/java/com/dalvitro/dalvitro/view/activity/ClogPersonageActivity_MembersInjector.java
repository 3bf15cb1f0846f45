/*
 * Supplies ClogPersonageActivity's appApi: the Provider passed in is asked for an instance on each
 * injectMembers call, and the static injectAppApi writes it straight into the package-visible
 * field, so a component can also call it without holding an injector instance.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClogPersonageActivity_MembersInjector implements MembersInjector<ClogPersonageActivity> {
  private final Provider<AppApi> appApiProvider;

  public ClogPersonageActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<ClogPersonageActivity> create(Provider<AppApi> appApiProvider) {
    return new ClogPersonageActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(ClogPersonageActivity instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(ClogPersonageActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
