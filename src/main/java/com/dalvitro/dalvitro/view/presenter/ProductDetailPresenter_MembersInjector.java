/*
 * Fills the two use-case fields of an existing ProductDetailPresenter. injectMembers pulls one
 * value from each provider and routes it through the matching static setter. The setters are
 * public and static, so code that built the presenter itself can set each field without a
 * MembersInjector instance.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductShareToUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two field-injected use cases; the fields must stay non-private.
 */
public final class ProductDetailPresenter_MembersInjector implements MembersInjector<ProductDetailPresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<ProductShareToUseCase> productShareToUseCaseProvider;

  public ProductDetailPresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<ProductShareToUseCase> productShareToUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.productShareToUseCaseProvider = productShareToUseCaseProvider;
  }

  /**
   * Keeps both providers unread; their get runs only inside injectMembers.
   */
  public static MembersInjector<ProductDetailPresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<ProductShareToUseCase> productShareToUseCaseProvider) {
    return new ProductDetailPresenter_MembersInjector(likeProductUseCaseProvider, productShareToUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ProductDetailPresenter instance) {
    // The like field is set first: if the share provider's get then throws, the like use case is
    // already in place and the share field keeps its old value.
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    injectProductShareToUseCase(instance, productShareToUseCaseProvider.get());
  }

  public static void injectLikeProductUseCase(ProductDetailPresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }

  public static void injectProductShareToUseCase(ProductDetailPresenter instance, ProductShareToUseCase productShareToUseCase) {
    // Overwrites any earlier value; the argument is stored without a null check.
    instance.productShareToUseCase = productShareToUseCase;
  }
}
