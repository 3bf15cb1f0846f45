/*
 * Creates OceanPayPreUseCase instances backed by a ShoppingCartRepository, the repository type
 * also behind EditBagUseCase and OceanPayUseCase, and reads its three providers only when get() is
 * called, so constructing the factory resolves nothing.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a OceanPayPreUseCase from providers for its three dependencies.
 */
public final class OceanPayPreUseCase_Factory implements Factory<OceanPayPreUseCase> {
  /**
   * Provides the ShoppingCartRepository passed as the first constructor argument.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Assignment of the three providers, with no call to any of them.
   */
  public OceanPayPreUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public OceanPayPreUseCase get() {
    // Each call builds a distinct OceanPayPreUseCase from fresh provider reads, in the order
    // repository, ThreadExecutor, PostExecutionThread.
    return new OceanPayPreUseCase(
        shoppingCartRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Returns a new factory over the given providers, typed as the Factory interface.
   */
  public static Factory<OceanPayPreUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OceanPayPreUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Same construction as get() with the values supplied by the caller.
   */
  public static OceanPayPreUseCase newOceanPayPreUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new OceanPayPreUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
