/*
 * Dagger members injector for FaceBookLiveActivity: injectMembers asks the provider for an AppApi
 * on each call and writes it into the activity's appApi field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceBookLiveActivity_MembersInjector implements MembersInjector<FaceBookLiveActivity> {
  private final Provider<AppApi> appApiProvider;

  public FaceBookLiveActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<FaceBookLiveActivity> create(Provider<AppApi> appApiProvider) {
    return new FaceBookLiveActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(FaceBookLiveActivity instance) {
    // Must run before the activity first uses appApi, or the field is still null.
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(FaceBookLiveActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
