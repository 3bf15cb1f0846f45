/*
 * Produces OrderConfirmPresenter objects. The product list and order confirm use cases go to the
 * constructor, then the like-product use case is written into a field through
 * OrderConfirmPresenter_MembersInjector's static setter. get() performs both steps, so its result
 * has all three use cases. A caller that uses newOrderConfirmPresenter alone must set the like use
 * case itself. The providers are kept in fields and read again on each get().
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.OrderConfirmUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: builds the presenter through its constructor, then sets the like use case.
 */
public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<OrderConfirmUseCase> orderConfirmUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public OrderConfirmPresenter_Factory(Provider<ProductListUseCase> productListUseCaseProvider, Provider<OrderConfirmUseCase> orderConfirmUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.orderConfirmUseCaseProvider = orderConfirmUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public OrderConfirmPresenter get() {
    // The constructor arguments come first because the field setter needs the built instance. The
    // product list provider is read before the order confirm provider.
    OrderConfirmPresenter instance = newOrderConfirmPresenter(productListUseCaseProvider.get(), orderConfirmUseCaseProvider.get());
    // Without this step likeProductUseCase would keep the default value of a reference field,
    // which is null.
    OrderConfirmPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<OrderConfirmPresenter> create(Provider<ProductListUseCase> productListUseCaseProvider, Provider<OrderConfirmUseCase> orderConfirmUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new OrderConfirmPresenter_Factory(productListUseCaseProvider, orderConfirmUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Calls only the constructor; the field-injected use cases are still unset.
   */
  public static OrderConfirmPresenter newOrderConfirmPresenter(ProductListUseCase productListUseCase, OrderConfirmUseCase orderConfirmUseCase) {
    return new OrderConfirmPresenter(productListUseCase, orderConfirmUseCase);
  }
}
