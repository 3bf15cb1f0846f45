/*
 * Dagger members injector that fills the activity's package-visible appApi field. injectMembers
 * takes one AppApi from the provider on each call and hands it to injectAppApi.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VendorsCollectionActivity_MembersInjector implements MembersInjector<VendorsCollectionActivity> {
  private final Provider<AppApi> appApiProvider;

  public VendorsCollectionActivity_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<VendorsCollectionActivity> create(Provider<AppApi> appApiProvider) {
    return new VendorsCollectionActivity_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(VendorsCollectionActivity instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  /**
   * Writes the field directly, so appApi must stay visible within this package and cannot be
   * private.
   */
  public static void injectAppApi(VendorsCollectionActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
