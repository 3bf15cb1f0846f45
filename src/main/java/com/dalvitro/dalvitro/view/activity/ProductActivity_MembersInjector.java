package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing field of the lateinit presenter.
 */
public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;

  public ProductActivity_MembersInjector(Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    this.productDetailPresenterProvider = productDetailPresenterProvider;
  }

  public static MembersInjector<ProductActivity> create(Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    return new ProductActivity_MembersInjector(productDetailPresenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ProductActivity instance) {
    injectProductDetailPresenter(instance, productDetailPresenterProvider.get());
  }

  public static void injectProductDetailPresenter(ProductActivity instance, ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }
}
