package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the fragment's presenter field directly.
 */
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopPresenter> presenterProvider;

  public ShopFragment_MembersInjector(Provider<ShopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<ShopPresenter> presenterProvider) {
    return new ShopFragment_MembersInjector(presenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ShopFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShopFragment instance, ShopPresenter presenter) {
    instance.presenter = presenter;
  }
}
