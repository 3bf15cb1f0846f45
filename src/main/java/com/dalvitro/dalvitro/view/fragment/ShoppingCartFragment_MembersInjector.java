/*
 * Fills the presenter and api fields of a ShoppingCartFragment that already exists. The fragment
 * is not built here: its owner calls injectMembers once the fragment exists, and that method takes
 * one value from each provider and passes it to the matching static setter. The static setters can
 * also be called directly with values already at hand, which bypasses the providers.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter;
import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the fragment's presenter and api fields directly.
 */
public final class ShoppingCartFragment_MembersInjector implements MembersInjector<ShoppingCartFragment> {
  /**
   * Source of the presenter that each injectMembers call writes into the fragment.
   */
  private final Provider<ShoppingCartPresenter> presenterProvider;

  private final Provider<AppApi> apiProvider;

  public ShoppingCartFragment_MembersInjector(Provider<ShoppingCartPresenter> presenterProvider, Provider<AppApi> apiProvider) {
    this.presenterProvider = presenterProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ShoppingCartFragment> create(Provider<ShoppingCartPresenter> presenterProvider, Provider<AppApi> apiProvider) {
    return new ShoppingCartFragment_MembersInjector(presenterProvider, apiProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter field must be reachable from this
   * package. Any earlier value is overwritten.
   */
  public static void injectPresenter(ShoppingCartFragment instance, ShoppingCartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectApi(ShoppingCartFragment instance, AppApi api) {
    instance.api = api;
  }
}
