/*
 * Fills ProductListFragment's presenter for Dagger. create wraps a provider, and each
 * injectMembers call takes a new presenter from it and writes it into the fragment.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the fragment's presenter field directly.
 */
public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<ProductListPresenter> productListPresenterProvider;

  public ProductListFragment_MembersInjector(Provider<ProductListPresenter> productListPresenterProvider) {
    this.productListPresenterProvider = productListPresenterProvider;
  }

  public static MembersInjector<ProductListFragment> create(Provider<ProductListPresenter> productListPresenterProvider) {
    return new ProductListFragment_MembersInjector(productListPresenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ProductListFragment instance) {
    injectProductListPresenter(instance, productListPresenterProvider.get());
  }

  public static void injectProductListPresenter(ProductListFragment instance, ProductListPresenter productListPresenter) {
    // The field is written directly, so productListPresenter must not be private.
    instance.productListPresenter = productListPresenter;
  }
}
