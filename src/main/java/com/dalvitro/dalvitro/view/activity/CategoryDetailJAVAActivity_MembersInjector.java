/*
 * Puts a ProductCategoryDetailPresenter into a CategoryDetailJAVAActivity: injectMembers pulls one
 * presenter from the provider kept since construction and hands it to the static injectPresenter,
 * which assigns it to the activity's presenter field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the activity's presenter field directly.
 */
public final class CategoryDetailJAVAActivity_MembersInjector implements MembersInjector<CategoryDetailJAVAActivity> {
  private final Provider<ProductCategoryDetailPresenter> presenterProvider;

  public CategoryDetailJAVAActivity_MembersInjector(Provider<ProductCategoryDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryDetailJAVAActivity> create(Provider<ProductCategoryDetailPresenter> presenterProvider) {
    return new CategoryDetailJAVAActivity_MembersInjector(presenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(CategoryDetailJAVAActivity instance) {
    // Each call asks the provider again, so whether two activities share one presenter depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryDetailJAVAActivity instance, ProductCategoryDetailPresenter presenter) {
    // Plain field write with no check, so the value is stored exactly as passed.
    instance.presenter = presenter;
  }
}
