/*
 * Creates SearchPresenter instances for Dagger by asking each of four providers for a value and
 * passing them to the constructor. The presenter has no injected fields, so no members-injector
 * step follows. get builds a new presenter on every call, create only wraps the providers, and
 * newSearchPresenter lets other code call the constructor with values it already holds.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.interactor.HotSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SearchPresenter.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<HotSearchUseCase> hotSearchUseCaseProvider;

  private final Provider<AppApi> apiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SearchPresenter_Factory(Provider<HotSearchUseCase> hotSearchUseCaseProvider, Provider<AppApi> apiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.hotSearchUseCaseProvider = hotSearchUseCaseProvider;
    this.apiProvider = apiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public SearchPresenter get() {
    // Providers are asked in constructor argument order: hot search, API, thread executor,
    // post-execution thread.
    return newSearchPresenter(hotSearchUseCaseProvider.get(), apiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<SearchPresenter> create(Provider<HotSearchUseCase> hotSearchUseCaseProvider, Provider<AppApi> apiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are stored, not called; their get runs only when this factory's get does.
    return new SearchPresenter_Factory(hotSearchUseCaseProvider, apiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SearchPresenter newSearchPresenter(HotSearchUseCase hotSearchUseCase, AppApi api, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The presenter stores all four values without checks; the API and schedulers are first used
    // when searchValue runs.
    return new SearchPresenter(hotSearchUseCase, api, threadExecutor, postExecutionThread);
  }
}
