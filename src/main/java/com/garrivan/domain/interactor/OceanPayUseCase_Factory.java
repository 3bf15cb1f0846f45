/*
 * Builds OceanPayUseCase objects through their package-private constructor; each instance later
 * passes the installments and tax id from its Params to oceanPay on the ShoppingCartRepository
 * supplied here.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a OceanPayUseCase from providers for its three dependencies.
 */
public final class OceanPayUseCase_Factory implements Factory<OceanPayUseCase> {
  /**
   * Supplies the ShoppingCartRepository on which the built use case calls oceanPay.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers unread, so no dependency is created when the factory itself is.
   */
  public OceanPayUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public OceanPayUseCase get() {
    // Returns a new use case per call; payment values arrive later through Params.forPay, not
    // through this factory.
    return new OceanPayUseCase(
        shoppingCartRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static creation returning a separate factory object per call.
   */
  public static Factory<OceanPayUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OceanPayUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction from ready values, reaching the package-private constructor from the same
   * package.
   */
  public static OceanPayUseCase newOceanPayUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new OceanPayUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
