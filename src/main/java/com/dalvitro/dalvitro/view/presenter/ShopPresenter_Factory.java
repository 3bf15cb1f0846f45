/*
 * Supplies ShopPresenter instances to Dagger: the three providers handed to create() or the
 * constructor are kept, and get() pulls an API, a background executor and a post-execution thread
 * from them and passes them to newShopPresenter. Nothing is cached here, so any scoping belongs to
 * the component.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ShopPresenter.
 */
public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final Provider<AppApi> apiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ShopPresenter_Factory(Provider<AppApi> apiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.apiProvider = apiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public ShopPresenter get() {
    return newShopPresenter(apiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Returns the Factory interface rather than the concrete class, so callers only see get().
   */
  public static Factory<ShopPresenter> create(Provider<AppApi> apiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ShopPresenter_Factory(apiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets code that already holds the three values build a presenter without providers; get() goes
   * through it as well.
   */
  public static ShopPresenter newShopPresenter(AppApi api, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ShopPresenter(api, threadExecutor, postExecutionThread);
  }
}
