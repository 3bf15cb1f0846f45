/*
 * Injects WishListActivity's two dependencies. The constructor, or create, keeps one provider for
 * each dependency. injectMembers then asks each provider for an instance and passes it to the
 * matching static setter, the repository first and the use case second. The static setters assign
 * the activity's fields directly, so they can also set a single field without going through a
 * provider.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing fields of the lateinit properties.
 */
public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
  private final Provider<ProductDataRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public WishListActivity_MembersInjector(Provider<ProductDataRepository> productRepositoryProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<WishListActivity> create(Provider<ProductDataRepository> productRepositoryProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new WishListActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(WishListActivity instance) {
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  /**
   * The argument is stored as given, with no null check.
   */
  public static void injectProductRepository(WishListActivity instance, ProductDataRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(WishListActivity instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
