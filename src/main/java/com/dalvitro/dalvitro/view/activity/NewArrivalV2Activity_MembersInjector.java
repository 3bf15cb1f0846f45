package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the activity's presenter field directly.
 */
public final class NewArrivalV2Activity_MembersInjector implements MembersInjector<NewArrivalV2Activity> {
  private final Provider<ProductExclusivePresenter> presenterProvider;

  public NewArrivalV2Activity_MembersInjector(Provider<ProductExclusivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewArrivalV2Activity> create(Provider<ProductExclusivePresenter> presenterProvider) {
    return new NewArrivalV2Activity_MembersInjector(presenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(NewArrivalV2Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewArrivalV2Activity instance, ProductExclusivePresenter presenter) {
    instance.presenter = presenter;
  }
}
