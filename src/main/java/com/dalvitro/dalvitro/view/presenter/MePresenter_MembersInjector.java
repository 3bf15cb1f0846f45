/*
 * Writes MePresenter's like-product and user-feed use case fields on an instance that already
 * exists. injectMembers reads each provider and delegates to the static setters.
 * MePresenter_Factory calls those same setters right after construction, so both paths set the
 * fields the same way. The constructor-injected use cases are not touched here.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.UserFeedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two field-injected use cases; the fields must stay non-private.
 */
public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<UserFeedUseCase> userFeedUseCaseProvider;

  public MePresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<UserFeedUseCase> userFeedUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.userFeedUseCaseProvider = userFeedUseCaseProvider;
  }

  public static MembersInjector<MePresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<UserFeedUseCase> userFeedUseCaseProvider) {
    return new MePresenter_MembersInjector(likeProductUseCaseProvider, userFeedUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(MePresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    injectUserFeedUseCase(instance, userFeedUseCaseProvider.get());
  }

  /**
   * Plain field write with no null check. A null argument leaves the field null, and any earlier
   * value is overwritten.
   */
  public static void injectLikeProductUseCase(MePresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }

  /**
   * Replaces whatever userFeedUseCase held, so the instance must already be constructed.
   */
  public static void injectUserFeedUseCase(MePresenter instance, UserFeedUseCase userFeedUseCase) {
    instance.userFeedUseCase = userFeedUseCase;
  }
}
