/*
 * Writes the like-product use case into an OrderConfirmPresenter that already exists.
 * injectMembers reads the single provider and passes the value to the static setter.
 * OrderConfirmPresenter_Factory calls the same setter after construction.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected like use case; the field must stay non-private.
 */
public final class OrderConfirmPresenter_MembersInjector implements MembersInjector<OrderConfirmPresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public OrderConfirmPresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<OrderConfirmPresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new OrderConfirmPresenter_MembersInjector(likeProductUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(OrderConfirmPresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  /**
   * Direct field assignment. A second call replaces the earlier use case, and a null argument is
   * stored as it is.
   */
  public static void injectLikeProductUseCase(OrderConfirmPresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
