/*
 * Fills CollectionFlashActivity's collectionPresenter field from a Provider kept for the
 * injector's lifetime. Each injectMembers call asks the provider for a presenter and passes it to
 * the static setter, so whether activities share one instance depends on the provider's scope, not
 * on this class.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFlashActivity_MembersInjector implements MembersInjector<CollectionFlashActivity> {
  private final Provider<CollectionPresenter> collectionPresenterProvider;

  public CollectionFlashActivity_MembersInjector(
      Provider<CollectionPresenter> collectionPresenterProvider) {
    this.collectionPresenterProvider = collectionPresenterProvider;
  }

  public static MembersInjector<CollectionFlashActivity> create(
      Provider<CollectionPresenter> collectionPresenterProvider) {
    return new CollectionFlashActivity_MembersInjector(collectionPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionFlashActivity instance) {
    injectCollectionPresenter(instance, collectionPresenterProvider.get());
  }

  /**
   * Static so a component can set the field directly; it writes whatever it gets, including null,
   * with no check.
   */
  public static void injectCollectionPresenter(CollectionFlashActivity instance,
                                               CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }
}
