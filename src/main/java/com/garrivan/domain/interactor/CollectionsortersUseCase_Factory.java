/*
 * Provides CollectionsortersUseCase through Dagger's Factory. The factory stores providers for the
 * product repository, the thread executor and the post-execution thread, and each get call reads
 * all three and constructs a new use case. create returns the factory typed as Factory, and
 * newCollectionsortersUseCase builds an instance straight from values.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionsortersUseCase_Factory implements Factory<CollectionsortersUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CollectionsortersUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CollectionsortersUseCase get() {
    // Each call builds a new object and the factory caches nothing, so keeping a single instance
    // means holding on to the returned reference.
    return new CollectionsortersUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<CollectionsortersUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CollectionsortersUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Same-package entry to the package-private constructor that takes values rather than providers.
   */
  public static CollectionsortersUseCase newCollectionsortersUseCase(
      ProductRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CollectionsortersUseCase(repository, threadExecutor, postExecutionThread);
  }
}
