/*
 * Sets the appApi field of a LookbookActivity from a Provider: each injectMembers call takes one
 * value from the provider and passes it to injectAppApi, which writes the field directly.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookbookActivity_MembersInjector
    implements MembersInjector<LookbookActivity> {
  private final Provider<AppApi> appApiProvider;

  public LookbookActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<LookbookActivity> create(Provider<AppApi> appApiProvider) {
    return new LookbookActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(LookbookActivity instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(LookbookActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
