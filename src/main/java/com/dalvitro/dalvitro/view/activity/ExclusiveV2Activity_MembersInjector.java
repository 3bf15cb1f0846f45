package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the activity's presenter field directly.
 */
public final class ExclusiveV2Activity_MembersInjector implements MembersInjector<ExclusiveV2Activity> {
  private final Provider<ProductExclusivePresenter> presenterProvider;

  public ExclusiveV2Activity_MembersInjector(Provider<ProductExclusivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExclusiveV2Activity> create(Provider<ProductExclusivePresenter> presenterProvider) {
    return new ExclusiveV2Activity_MembersInjector(presenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(ExclusiveV2Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExclusiveV2Activity instance, ProductExclusivePresenter presenter) {
    instance.presenter = presenter;
  }
}
