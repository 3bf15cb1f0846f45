/*
 * Yields HotSearchUseCase instances built from a HotSearchRepository, a ThreadExecutor and a
 * PostExecutionThread; the providers are held from construction and read each time get() is
 * called.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.HotSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a HotSearchUseCase from providers for its three dependencies.
 */
public final class HotSearchUseCase_Factory implements Factory<HotSearchUseCase> {
  /**
   * Source of the HotSearchRepository given first to each new use case.
   */
  private final Provider<HotSearchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers without resolving them, so any failure to build a dependency shows up at
   * get().
   */
  public HotSearchUseCase_Factory(
      Provider<HotSearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public HotSearchUseCase get() {
    // Makes a new HotSearchUseCase per call, taking whatever the three providers return at that
    // point.
    return new HotSearchUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static wrapper producing a separate factory per call over the given providers.
   */
  public static Factory<HotSearchUseCase> create(
      Provider<HotSearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HotSearchUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs the use case from values already in hand, bypassing providers.
   */
  public static HotSearchUseCase newHotSearchUseCase(
      HotSearchRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new HotSearchUseCase(repository, threadExecutor, postExecutionThread);
  }
}
