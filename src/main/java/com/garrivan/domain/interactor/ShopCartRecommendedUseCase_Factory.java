/*
 * Dagger factory that builds ShopCartRecommendedUseCase from three providers, one for each
 * constructor argument. On each call, get() asks every provider for a value and passes the values
 * in constructor order, so each call yields a new use case instance. create wraps the providers in
 * a factory, and newShopCartRecommendedUseCase skips providers and takes ready-made instances.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCartRecommendedUseCase_Factory implements Factory<ShopCartRecommendedUseCase> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ShopCartRecommendedUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ShopCartRecommendedUseCase get() {
    // Fetches the provider values in argument order: repository, then thread executor, then
    // post-execution thread. Whether each provider returns a new or a shared object depends on
    // that provider.
    return new ShopCartRecommendedUseCase(shoppingCartRepositoryProvider.get(),
        threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<ShopCartRecommendedUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ShopCartRecommendedUseCase_Factory(shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Sits in the same package as the use case, which lets it reach the package-private constructor.
   */
  public static ShopCartRecommendedUseCase newShopCartRecommendedUseCase(
      ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ShopCartRecommendedUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
