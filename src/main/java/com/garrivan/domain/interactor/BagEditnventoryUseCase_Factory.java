/*
 * Implements Dagger's Factory for BagEditnventoryUseCase. It keeps one provider for each
 * constructor argument, and each get call asks all three providers for a value and passes them to
 * the package-private constructor, so every get returns a new use case. The static create wraps
 * the providers in a factory, and newBagEditnventoryUseCase builds an instance directly from
 * values already in hand.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagEditnventoryUseCase_Factory implements Factory<BagEditnventoryUseCase> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BagEditnventoryUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BagEditnventoryUseCase get() {
    // Argument order must match the constructor: repository, then thread executor, then
    // post-execution thread.
    return new BagEditnventoryUseCase(
        shoppingCartRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<BagEditnventoryUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BagEditnventoryUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Sits in the same package so it can reach the constructor, which is not public, using plain
   * values instead of providers.
   */
  public static BagEditnventoryUseCase newBagEditnventoryUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BagEditnventoryUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
