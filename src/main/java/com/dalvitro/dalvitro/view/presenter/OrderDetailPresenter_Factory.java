/*
 * Builds OrderDetailPresenter for Dagger entirely through its constructor, passing AppApi,
 * ProductListUseCase, ThreadExecutor and PostExecutionThread from four providers. Unlike the
 * factories of presenters that have field-injected use cases, get() does no setter step after
 * construction. The static newOrderDetailPresenter lets a caller with the dependencies already at
 * hand skip the providers.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.interactor.ProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OrderDetailPresenter.
 */
public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<AppApi> apiProvider;

  private final Provider<ProductListUseCase> productListUseCaseProvider;

  /**
   * Its executor becomes the subscribe scheduler of the presenter's api calls.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Supplies the scheduler on which the presenter observes its api results.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public OrderDetailPresenter_Factory(Provider<AppApi> apiProvider, Provider<ProductListUseCase> productListUseCaseProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.apiProvider = apiProvider;
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public OrderDetailPresenter get() {
    // Providers are read in constructor argument order, once each per call. Two presenters share a
    // dependency only if a provider hands back the same object twice.
    return newOrderDetailPresenter(apiProvider.get(), productListUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<OrderDetailPresenter> create(Provider<AppApi> apiProvider, Provider<ProductListUseCase> productListUseCaseProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OrderDetailPresenter_Factory(apiProvider, productListUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static OrderDetailPresenter newOrderDetailPresenter(AppApi api, ProductListUseCase productListUseCase, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new OrderDetailPresenter(api, productListUseCase, threadExecutor, postExecutionThread);
  }
}
