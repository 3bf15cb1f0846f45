/*
 * Dagger members injector for PlayYouteVideoActivity: injectMembers takes one AppApi from the
 * stored provider and assigns it to the activity's appApi field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayYouteVideoActivity_MembersInjector implements MembersInjector<PlayYouteVideoActivity> {
  private final Provider<AppApi> appApiProvider;

  public PlayYouteVideoActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<PlayYouteVideoActivity> create(Provider<AppApi> appApiProvider) {
    return new PlayYouteVideoActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(PlayYouteVideoActivity instance) {
    // The provider is asked for a value on each call, so each injected instance gets whatever the
    // provider returns at that moment.
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(PlayYouteVideoActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
