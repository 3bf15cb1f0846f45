/*
 * Dagger hands each created activity to injectMembers, which takes a presenter from the provider
 * and writes it into the activity's productListPresenter field through the static
 * injectProductListPresenter. The static setter also lets other generated code inject that field
 * with a presenter it already holds.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the activity's presenter field directly.
 */
public final class MoreLikeActivty_MembersInjector implements MembersInjector<MoreLikeActivty> {
  private final Provider<ProductMoreListPresenter> productListPresenterProvider;

  public MoreLikeActivty_MembersInjector(Provider<ProductMoreListPresenter> productListPresenterProvider) {
    this.productListPresenterProvider = productListPresenterProvider;
  }

  public static MembersInjector<MoreLikeActivty> create(Provider<ProductMoreListPresenter> productListPresenterProvider) {
    return new MoreLikeActivty_MembersInjector(productListPresenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(MoreLikeActivty instance) {
    // get() runs on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    injectProductListPresenter(instance, productListPresenterProvider.get());
  }

  public static void injectProductListPresenter(MoreLikeActivty instance, ProductMoreListPresenter productListPresenter) {
    instance.productListPresenter = productListPresenter;
  }
}
