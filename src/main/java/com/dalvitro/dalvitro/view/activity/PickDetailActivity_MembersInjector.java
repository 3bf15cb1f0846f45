/*
 * Dagger injector for PickDetailActivity. It holds one provider for the product repository and one
 * for the like use case, and injectMembers assigns a value from each, the repository first. The
 * static inject methods set a single field on their own.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing fields of the lateinit properties.
 */
public final class PickDetailActivity_MembersInjector implements MembersInjector<PickDetailActivity> {
  private final Provider<ProductDataRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public PickDetailActivity_MembersInjector(Provider<ProductDataRepository> productRepositoryProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<PickDetailActivity> create(Provider<ProductDataRepository> productRepositoryProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new PickDetailActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(PickDetailActivity instance) {
    // Each call asks the providers again, so whether activities share a repository depends on the
    // provider's scope, not on this class.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectProductRepository(PickDetailActivity instance, ProductDataRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(PickDetailActivity instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
