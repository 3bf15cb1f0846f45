/*
 * Supplies ProductListUseCase objects for injection. A ProductRepository provider and two executor
 * providers are kept by the constructor, and every get call reads one value from each and hands
 * them, repository first, to a new use case. create gives the factory typed as Factory, and
 * newProductListUseCase builds the use case from values the caller already holds.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a ProductListUseCase from providers for its three dependencies.
 */
public final class ProductListUseCase_Factory implements Factory<ProductListUseCase> {
  /**
   * Held as a provider, so the repository is looked up at each get rather than when the factory is
   * built.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductListUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A new use case every call; reuse of its repository and executors is decided by the providers'
   * bindings.
   */
  @Override
  public ProductListUseCase get() {
    return new ProductListUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ProductListUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductListUseCase_Factory(
        productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes ready values and calls no provider.
   */
  public static ProductListUseCase newProductListUseCase(
      ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ProductListUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
