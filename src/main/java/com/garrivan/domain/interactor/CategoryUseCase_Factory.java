/*
 * Builds CategoryUseCase instances from a CategoryRepository, a ThreadExecutor and a
 * PostExecutionThread, each reached through a Provider kept in a final field and read only when
 * get() is called.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a CategoryUseCase from providers for its three dependencies.
 */
public final class CategoryUseCase_Factory implements Factory<CategoryUseCase> {
  /**
   * Feeds the first constructor argument of every CategoryUseCase this factory makes.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers as given; a null provider is stored unchecked and only raises a
   * NullPointerException once get() dereferences it.
   */
  public CategoryUseCase_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CategoryUseCase get() {
    // Values are fetched left to right in the constructor's parameter order, and the three
    // distinct types keep the arguments from being swapped unnoticed.
    return new CategoryUseCase(
        categoryRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Each call wraps the providers in a separate factory object, though every such factory reads
   * the same providers.
   */
  public static Factory<CategoryUseCase> create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CategoryUseCase_Factory(
        categoryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction for callers that have the dependencies in hand and need no Provider.
   */
  public static CategoryUseCase newCategoryUseCase(
      CategoryRepository categoryRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CategoryUseCase(categoryRepository, threadExecutor, postExecutionThread);
  }
}
