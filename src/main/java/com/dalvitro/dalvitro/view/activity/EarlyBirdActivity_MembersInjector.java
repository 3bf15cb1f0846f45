/*
 * Supplies an EarlyBirdActivity with a ProductRepository and a LikeProductUseCase. Both providers
 * are fixed at construction. injectMembers draws one value from each and passes it to the matching
 * static injector, which writes the activity field directly. Either static injector can also be
 * called on its own to set just one field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.repository.ProductRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing fields of the lateinit properties.
 */
public final class EarlyBirdActivity_MembersInjector implements MembersInjector<EarlyBirdActivity> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public EarlyBirdActivity_MembersInjector(Provider<ProductRepository> productRepositoryProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<EarlyBirdActivity> create(Provider<ProductRepository> productRepositoryProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new EarlyBirdActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(EarlyBirdActivity instance) {
    // The repository is written before the use case, matching the order of the fields above.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectProductRepository(EarlyBirdActivity instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(EarlyBirdActivity instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
