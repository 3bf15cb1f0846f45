/*
 * Sets the field-injected like use case on a ProductListPresenter. It does so either from the
 * provider in injectMembers or through the static injectLikeProductUseCase, which
 * ProductListPresenter_Factory calls after building the presenter with its list use case.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected like use case; the field must stay non-private.
 */
public final class ProductListPresenter_MembersInjector implements MembersInjector<ProductListPresenter> {
  /**
   * Asked once per injectMembers call; the provider decides whether presenters share an instance.
   */
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductListPresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<ProductListPresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new ProductListPresenter_MembersInjector(likeProductUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ProductListPresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectLikeProductUseCase(ProductListPresenter instance, LikeProductUseCase likeProductUseCase) {
    // A same-package field write; calling it again replaces the earlier use case without disposing
    // it.
    instance.likeProductUseCase = likeProductUseCase;
  }
}
