/*
 * Builds FilterUseCase objects on demand from a FilterRepository and the ThreadExecutor and
 * PostExecutionThread, resolving each provider only inside get().
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a FilterUseCase from providers for its three dependencies.
 */
public final class FilterUseCase_Factory implements Factory<FilterUseCase> {
  /**
   * Same FilterRepository type that FilterCategoryUseCase_Factory takes.
   */
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the three providers unread.
   */
  public FilterUseCase_Factory(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterUseCase get() {
    // A new FilterUseCase per call; calling get() twice runs each provider twice.
    return new FilterUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Returns a fresh factory over the same providers on each call.
   */
  public static Factory<FilterUseCase> create(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from given values, in get()'s argument order.
   */
  public static FilterUseCase newFilterUseCase(
      FilterRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FilterUseCase(repository, threadExecutor, postExecutionThread);
  }
}
