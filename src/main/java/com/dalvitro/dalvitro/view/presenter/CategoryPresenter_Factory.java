/*
 * Builds CategoryPresenter instances for Dagger by passing the one CategoryUseCase from its
 * provider to the presenter constructor. get() goes through the static newCategoryPresenter, which
 * can also be called directly with a use case already at hand.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.CategoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CategoryPresenter.
 */
public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<CategoryUseCase> categoryUseCaseProvider;

  public CategoryPresenter_Factory(Provider<CategoryUseCase> categoryUseCaseProvider) {
    this.categoryUseCaseProvider = categoryUseCaseProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public CategoryPresenter get() {
    return newCategoryPresenter(categoryUseCaseProvider.get());
  }

  public static Factory<CategoryPresenter> create(Provider<CategoryUseCase> categoryUseCaseProvider) {
    return new CategoryPresenter_Factory(categoryUseCaseProvider);
  }

  /**
   * get() does nothing after this call, so the presenter it returns holds only what the
   * constructor sets.
   */
  public static CategoryPresenter newCategoryPresenter(CategoryUseCase categoryUseCase) {
    return new CategoryPresenter(categoryUseCase);
  }
}
