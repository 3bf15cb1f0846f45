/*
 * Sets the like use case on a ProductMoreListPresenter, whose likeProduct and detachView both call
 * it. injectMembers takes the value from the provider. ProductMoreListPresenter_Factory calls the
 * static setter right after the constructor.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected like use case; the field must stay non-private.
 */
public final class ProductMoreListPresenter_MembersInjector implements MembersInjector<ProductMoreListPresenter> {
  /**
   * Read once on each injectMembers call.
   */
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductMoreListPresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<ProductMoreListPresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new ProductMoreListPresenter_MembersInjector(likeProductUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ProductMoreListPresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectLikeProductUseCase(ProductMoreListPresenter instance, LikeProductUseCase likeProductUseCase) {
    // A field write within the package; any earlier use case is replaced.
    instance.likeProductUseCase = likeProductUseCase;
  }
}
