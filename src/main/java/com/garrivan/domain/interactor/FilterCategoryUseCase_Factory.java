/*
 * Makes FilterCategoryUseCase instances from a FilterRepository, the same repository type
 * FilterUseCase_Factory uses, plus a ThreadExecutor and a PostExecutionThread, all held as
 * providers until get() is called.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a FilterCategoryUseCase from providers for its three dependencies.
 */
public final class FilterCategoryUseCase_Factory implements Factory<FilterCategoryUseCase> {
  /**
   * Provides the FilterRepository passed first to the use case constructor.
   */
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Records the providers without calling them, so building this factory resolves no dependency.
   */
  public FilterCategoryUseCase_Factory(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterCategoryUseCase get() {
    // Every call yields a distinct FilterCategoryUseCase; the three provider reads happen in
    // constructor parameter order.
    return new FilterCategoryUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static creation of the factory, typed as Factory so only get() is exposed.
   */
  public static Factory<FilterCategoryUseCase> create(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterCategoryUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs the use case from ready values with no provider lookup.
   */
  public static FilterCategoryUseCase newFilterCategoryUseCase(
      FilterRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FilterCategoryUseCase(repository, threadExecutor, postExecutionThread);
  }
}
