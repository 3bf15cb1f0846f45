package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing field of the lateinit presenter.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> searchPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> searchPresenterProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> searchPresenterProvider) {
    return new SearchActivity_MembersInjector(searchPresenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  public static void injectSearchPresenter(SearchActivity instance, SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
