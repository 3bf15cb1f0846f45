/*
 * Sets the like use case that ProductExclusivePresenter inherits from ProductFilterPresenter. It
 * does so either through injectMembers with a provider or through the static
 * injectLikeProductUseCase, which ProductExclusivePresenter_Factory calls right after the
 * constructor.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected like use case; the field must stay non-private.
 */
public final class ProductExclusivePresenter_MembersInjector implements MembersInjector<ProductExclusivePresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductExclusivePresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<ProductExclusivePresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new ProductExclusivePresenter_MembersInjector(likeProductUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ProductExclusivePresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectLikeProductUseCase(ProductExclusivePresenter instance, LikeProductUseCase likeProductUseCase) {
    // The field is declared in ProductFilterPresenter with package access; this class shares that
    // package, so it can write the field directly.
    instance.likeProductUseCase = likeProductUseCase;
  }
}
