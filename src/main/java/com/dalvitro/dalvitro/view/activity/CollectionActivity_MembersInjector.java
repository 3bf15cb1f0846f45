package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing field of the lateinit presenter.
 */
public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionPresenter> collectionPresenterProvider;

  public CollectionActivity_MembersInjector(Provider<CollectionPresenter> collectionPresenterProvider) {
    this.collectionPresenterProvider = collectionPresenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(Provider<CollectionPresenter> collectionPresenterProvider) {
    return new CollectionActivity_MembersInjector(collectionPresenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(CollectionActivity instance) {
    injectCollectionPresenter(instance, collectionPresenterProvider.get());
  }

  public static void injectCollectionPresenter(CollectionActivity instance, CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }
}
