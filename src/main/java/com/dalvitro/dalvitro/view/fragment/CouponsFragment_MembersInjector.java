/*
 * Fills both injected properties of a CouponsFragment. injectMembers pulls one value from each
 * provider and passes it to a static setter, which assigns the field directly. The static setters
 * can also be called alone with a ready value.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.repository.CouponDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the two lateinit properties of CouponsFragment; it writes their
 * public backing fields.
 */
public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
  private final Provider<CouponDataRepository> couponRepositoryProvider;

  private final Provider<AppApi> apiProvider;

  public CouponsFragment_MembersInjector(Provider<CouponDataRepository> couponRepositoryProvider, Provider<AppApi> apiProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<CouponsFragment> create(Provider<CouponDataRepository> couponRepositoryProvider, Provider<AppApi> apiProvider) {
    return new CouponsFragment_MembersInjector(couponRepositoryProvider, apiProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(CouponsFragment instance) {
    // The repository is set before the api. Each get() call asks the provider again, so scoping
    // decides whether the instance is shared.
    injectCouponRepository(instance, couponRepositoryProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * This assigns the field directly, so CouponsFragment.couponRepository must be visible from this
   * package.
   */
  public static void injectCouponRepository(CouponsFragment instance, CouponDataRepository couponRepository) {
    instance.couponRepository = couponRepository;
  }

  public static void injectApi(CouponsFragment instance, AppApi api) {
    instance.api = api;
  }
}
