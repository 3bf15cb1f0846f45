package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.MePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the fragment's presenter field directly.
 */
public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> mePresenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> mePresenterProvider) {
    this.mePresenterProvider = mePresenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> mePresenterProvider) {
    return new MeFragment_MembersInjector(mePresenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(MeFragment instance) {
    injectMePresenter(instance, mePresenterProvider.get());
  }

  public static void injectMePresenter(MeFragment instance, MePresenter mePresenter) {
    instance.mePresenter = mePresenter;
  }
}
