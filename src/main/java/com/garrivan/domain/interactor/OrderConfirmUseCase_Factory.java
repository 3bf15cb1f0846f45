/*
 * Supplies OrderConfirmUseCase objects for injection: the constructor keeps three providers, and
 * every get call asks each provider for one value and passes them, OrderRepository first, into a
 * new use case. create wraps providers in a factory, while newOrderConfirmUseCase takes values the
 * caller already holds.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a OrderConfirmUseCase from providers for its three dependencies.
 */
public final class OrderConfirmUseCase_Factory implements Factory<OrderConfirmUseCase> {
  /**
   * The providers are stored without being called, so no dependency is obtained until get runs.
   */
  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public OrderConfirmUseCase_Factory(
      Provider<OrderRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A new use case comes back on every call; whether its repository and executors are shared
   * between calls depends on how the providers are bound.
   */
  @Override
  public OrderConfirmUseCase get() {
    return new OrderConfirmUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Gives the same object as the public constructor, typed as Factory so callers rely only on get.
   */
  public static Factory<OrderConfirmUseCase> create(
      Provider<OrderRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OrderConfirmUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static OrderConfirmUseCase newOrderConfirmUseCase(
      OrderRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new OrderConfirmUseCase(repository, threadExecutor, postExecutionThread);
  }
}
