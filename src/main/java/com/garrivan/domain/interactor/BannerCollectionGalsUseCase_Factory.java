/*
 * Serves BannerCollectionGalsUseCase instances through Dagger's Factory. The three providers given
 * to the constructor or to create are stored, and each get call asks every provider for its value
 * and builds a new use case from them. newBannerCollectionGalsUseCase skips the providers and
 * builds one from values already in hand. No instance is cached, so two get calls never return the
 * same object.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerCollectionGalsUseCase_Factory
    implements Factory<BannerCollectionGalsUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BannerCollectionGalsUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BannerCollectionGalsUseCase get() {
    // Provider values are read at call time, not when the factory is made, so the use case
    // receives whatever each provider returns at that moment.
    return new BannerCollectionGalsUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<BannerCollectionGalsUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BannerCollectionGalsUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Same-package helper that reaches the package-private constructor with plain values instead of
   * providers.
   */
  public static BannerCollectionGalsUseCase newBannerCollectionGalsUseCase(
      ProductRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BannerCollectionGalsUseCase(repository, threadExecutor, postExecutionThread);
  }
}
