/*
 * Produces ExclusiveDetailUseCase objects from a ProductRepository and two thread dependencies;
 * like the CategoryDetail and LikeProduct factories it takes a ProductRepository, and it defers
 * every lookup to get().
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a ExclusiveDetailUseCase from providers for its three dependencies.
 */
public final class ExclusiveDetailUseCase_Factory implements Factory<ExclusiveDetailUseCase> {
  /**
   * Supplies the ProductRepository handed to each new ExclusiveDetailUseCase.
   */
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Assignment only; none of the providers is read at construction time.
   */
  public ExclusiveDetailUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ExclusiveDetailUseCase get() {
    // Each call reads the three providers afresh, so the repository and executors a new use case
    // gets are whatever the providers return at that moment.
    return new ExclusiveDetailUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Wraps the given providers in a fresh factory each time it is called.
   */
  public static Factory<ExclusiveDetailUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExclusiveDetailUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct path that needs no Provider, with the same argument order as get().
   */
  public static ExclusiveDetailUseCase newExclusiveDetailUseCase(
      ProductRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ExclusiveDetailUseCase(repository, threadExecutor, postExecutionThread);
  }
}
