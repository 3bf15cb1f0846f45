/*
 * injectMembers gets a like-product use case and a product repository from the two providers and
 * writes each into the activity's matching field through its own static setter. The static setters
 * let other generated code set one field with a value it already holds, without going through the
 * provider pair.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing fields of the lateinit properties.
 */
public final class NewArrivalActivity_MembersInjector implements MembersInjector<NewArrivalActivity> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<ProductDataRepository> productRepositoryProvider;

  public NewArrivalActivity_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<ProductDataRepository> productRepositoryProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public static MembersInjector<NewArrivalActivity> create(Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<ProductDataRepository> productRepositoryProvider) {
    return new NewArrivalActivity_MembersInjector(likeProductUseCaseProvider, productRepositoryProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(NewArrivalActivity instance) {
    // After both calls the activity's lateinit properties can be read without an
    // uninitialised-property error.
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  public static void injectLikeProductUseCase(NewArrivalActivity instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }

  public static void injectProductRepository(NewArrivalActivity instance, ProductDataRepository productRepository) {
    // Writes the field directly, so the field must stay visible from this package.
    instance.productRepository = productRepository;
  }
}
