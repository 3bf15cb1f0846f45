/*
 * Injects CollectionGalsActivity's collectionPresenter field, with the same shape as the flash
 * screen's injector: the stored Provider is read once per injectMembers call and the result is
 * handed to the static setter that assigns the field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionGalsActivity_MembersInjector implements MembersInjector<CollectionGalsActivity> {
  private final Provider<CollectionPresenter> collectionPresenterProvider;

  public CollectionGalsActivity_MembersInjector(
      Provider<CollectionPresenter> collectionPresenterProvider) {
    this.collectionPresenterProvider = collectionPresenterProvider;
  }

  public static MembersInjector<CollectionGalsActivity> create(
      Provider<CollectionPresenter> collectionPresenterProvider) {
    return new CollectionGalsActivity_MembersInjector(collectionPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionGalsActivity instance) {
    // Each call asks the provider again, so injecting the same activity twice may replace the
    // presenter it already holds, depending on the provider's scope.
    injectCollectionPresenter(instance, collectionPresenterProvider.get());
  }

  public static void injectCollectionPresenter(CollectionGalsActivity instance,
                                               CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }
}
