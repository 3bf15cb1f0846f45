/*
 * Supplies ProductKlarnaUseCase through Dagger's Factory interface. The stored providers for the
 * product repository, thread executor and post-execution thread are read on every get call to
 * build a new use case. create wraps three providers into a factory, and newProductKlarnaUseCase
 * takes plain values instead.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductKlarnaUseCase_Factory implements Factory<ProductKlarnaUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductKlarnaUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductKlarnaUseCase get() {
    // Arguments must follow the constructor's order, and all three values are read from their
    // providers on each call.
    return new ProductKlarnaUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ProductKlarnaUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductKlarnaUseCase_Factory(
        productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Same-package helper for the package-private constructor; no providers are involved.
   */
  public static ProductKlarnaUseCase newProductKlarnaUseCase(
      ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ProductKlarnaUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
