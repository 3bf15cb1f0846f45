/*
 * Dagger members injector for PromotionProductsActivity: injectMembers asks the stored provider
 * for a ProductExclusivePresenter and assigns it to the activity's presenter field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionProductsActivity_MembersInjector implements MembersInjector<PromotionProductsActivity> {
  private final Provider<ProductExclusivePresenter> presenterProvider;

  public PromotionProductsActivity_MembersInjector(
      Provider<ProductExclusivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromotionProductsActivity> create(
      Provider<ProductExclusivePresenter> presenterProvider) {
    return new PromotionProductsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromotionProductsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PromotionProductsActivity instance, ProductExclusivePresenter presenter) {
    // injectPresenter is static, so a given presenter can be set directly without a provider;
    // injectMembers also goes through it.
    instance.presenter = presenter;
  }
}
