/*
 * Sets the like use case on a ProductCategoryDetailPresenter that already exists. injectMembers
 * asks the provider for a value and passes it to the static injectLikeProductUseCase, which can
 * also be called on its own with a value the caller already holds.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected like use case; the field must stay non-private.
 */
public final class ProductCategoryDetailPresenter_MembersInjector implements MembersInjector<ProductCategoryDetailPresenter> {
  /**
   * Asked once on every injectMembers call, so whether two presenters share one use case depends
   * on this provider.
   */
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductCategoryDetailPresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<ProductCategoryDetailPresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    // Only stores the provider; nothing is read from it until injectMembers runs.
    return new ProductCategoryDetailPresenter_MembersInjector(likeProductUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ProductCategoryDetailPresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectLikeProductUseCase(ProductCategoryDetailPresenter instance, LikeProductUseCase likeProductUseCase) {
    // A plain write to a package-visible field; a second call replaces the earlier value.
    instance.likeProductUseCase = likeProductUseCase;
  }
}
