/*
 * Sets NewFragment's appApi field from a provider. injectMembers asks the provider for a value on
 * each call and passes it to the static injectAppApi.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFragment_MembersInjector
    implements MembersInjector<NewFragment> {
  private final Provider<AppApi> appApiProvider;

  public NewFragment_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<NewFragment> create(Provider<AppApi> appApiProvider) {
    return new NewFragment_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(NewFragment instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(NewFragment instance, AppApi appApi) {
    // Writes the package-private field directly, so this class must stay in NewFragment's package.
    instance.appApi = appApi;
  }
}
