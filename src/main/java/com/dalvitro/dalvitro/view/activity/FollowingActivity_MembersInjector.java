/*
 * Dagger members injector for FollowingActivity: each injectMembers call takes an AppApi from the
 * provider and assigns it to the activity's appApi field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingActivity_MembersInjector implements MembersInjector<FollowingActivity> {
  private final Provider<AppApi> appApiProvider;

  public FollowingActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<FollowingActivity> create(Provider<AppApi> appApiProvider) {
    return new FollowingActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(FollowingActivity instance) {
    // FollowingActivity calls getDataList right after injection, which needs this field to be set.
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(FollowingActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
