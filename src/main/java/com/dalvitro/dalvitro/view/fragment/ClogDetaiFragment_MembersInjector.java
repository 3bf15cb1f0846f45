/*
 * Supplies ClogDetaiFragment's appApi field from a provider. injectMembers fetches a fresh value
 * from the provider on each call and assigns it.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClogDetaiFragment_MembersInjector implements MembersInjector<ClogDetaiFragment> {
  private final Provider<AppApi> appApiProvider;

  public ClogDetaiFragment_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<ClogDetaiFragment> create(Provider<AppApi> appApiProvider) {
    return new ClogDetaiFragment_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(ClogDetaiFragment instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  /**
   * The field is package-private, which lets this same-package class set it directly.
   */
  public static void injectAppApi(ClogDetaiFragment instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
