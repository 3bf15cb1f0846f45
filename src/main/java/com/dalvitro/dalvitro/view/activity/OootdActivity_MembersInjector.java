/*
 * Dagger MembersInjector that fills OootdActivity's appApi field from a Provider. injectMembers
 * asks the provider for a value on each call, and the static injectAppApi writes the field
 * directly, which works because the field is package-private and this class shares its package.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OootdActivity_MembersInjector implements MembersInjector<OootdActivity> {
  private final Provider<AppApi> appApiProvider;

  public OootdActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<OootdActivity> create(Provider<AppApi> appApiProvider) {
    return new OootdActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(OootdActivity instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(OootdActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
