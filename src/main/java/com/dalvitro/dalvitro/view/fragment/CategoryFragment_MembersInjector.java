package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the fragment's presenter field directly.
 */
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(Provider<CategoryPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(presenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(CategoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryFragment instance, CategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
