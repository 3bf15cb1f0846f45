/*
 * Fills RankingActivty's injected presenter field. create wraps a Provider of
 * ProductMoreListPresenter, and each injectMembers call takes one presenter from that provider and
 * assigns it straight to the activity's package-visible productListPresenter field.
 * RankingActivty's onCreate therefore depends on this running first.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingActivty_MembersInjector implements MembersInjector<RankingActivty> {
  private final Provider<ProductMoreListPresenter> productListPresenterProvider;

  public RankingActivty_MembersInjector(
      Provider<ProductMoreListPresenter> productListPresenterProvider) {
    this.productListPresenterProvider = productListPresenterProvider;
  }

  public static MembersInjector<RankingActivty> create(
      Provider<ProductMoreListPresenter> productListPresenterProvider) {
    return new RankingActivty_MembersInjector(productListPresenterProvider);
  }

  @Override
  public void injectMembers(RankingActivty instance) {
    injectProductListPresenter(instance, productListPresenterProvider.get());
  }

  /**
   * Direct field assignment with no null check, so whatever the provider returns becomes the
   * activity's presenter.
   */
  public static void injectProductListPresenter(RankingActivty instance,
      ProductMoreListPresenter productListPresenter) {
    instance.productListPresenter = productListPresenter;
  }
}
