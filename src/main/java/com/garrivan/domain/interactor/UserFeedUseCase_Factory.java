/*
 * Produces UserFeedUseCase instances for Dagger. Each get() call asks the three stored providers
 * for their values, in repository, executor, post-execution thread order, and passes them to the
 * use case's constructor. create() wraps providers in a factory, while newUserFeedUseCase builds
 * one directly from already resolved dependencies.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a UserFeedUseCase from providers for its three dependencies.
 */
public final class UserFeedUseCase_Factory implements Factory<UserFeedUseCase> {
  /**
   * The providers are kept rather than their values, so every get() resolves the dependencies
   * again.
   */
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserFeedUseCase_Factory(
      Provider<UserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserFeedUseCase get() {
    // A new use case is built per call, each with its own disposables, so disposing one never
    // cancels requests started through another.
    return new UserFeedUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<UserFeedUseCase> create(
      Provider<UserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserFeedUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers; arguments go straight to the constructor in the same order.
   */
  public static UserFeedUseCase newUserFeedUseCase(
      UserRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UserFeedUseCase(repository, threadExecutor, postExecutionThread);
  }
}
