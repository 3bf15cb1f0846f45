package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: builds the presenter through its constructor, then sets the like use case.
 */
public final class ProductMoreListPresenter_Factory implements Factory<ProductMoreListPresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductMoreListPresenter_Factory(Provider<ProductListUseCase> productListUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public ProductMoreListPresenter get() {
    ProductMoreListPresenter instance = newProductMoreListPresenter(productListUseCaseProvider.get());
    ProductMoreListPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<ProductMoreListPresenter> create(Provider<ProductListUseCase> productListUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new ProductMoreListPresenter_Factory(productListUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Calls only the constructor; the field-injected use cases are still unset.
   */
  public static ProductMoreListPresenter newProductMoreListPresenter(ProductListUseCase productListUseCase) {
    return new ProductMoreListPresenter(productListUseCase);
  }
}
