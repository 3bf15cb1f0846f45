/*
 * Fills the five use-case fields of an existing CollectionPresenter. injectMembers takes one value
 * from each provider and passes it to the matching static setter. CollectionPresenter_Factory
 * calls the same setters directly, so each field assignment is written in just one place. The
 * setters write the fields directly, which compiles only because the presenter's fields are
 * package-visible and both classes share this package.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BannerCollectionGalsUseCase;
import com.garrivan.domain.interactor.BannerCollectionUseCase;
import com.garrivan.domain.interactor.CollectionsortersUseCase;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionPresenter_MembersInjector
    implements MembersInjector<CollectionPresenter> {
  private final Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider;

  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<BannerCollectionGalsUseCase> bannerCollectionGalsUseCaseProvider;

  private final Provider<CollectionsortersUseCase> collectionsortersUseCaseProvider;

  public CollectionPresenter_MembersInjector(
      Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<BannerCollectionGalsUseCase> bannerCollectionGalsUseCaseProvider,
      Provider<CollectionsortersUseCase> collectionsortersUseCaseProvider) {
    this.bannerCollectionUseCaseProvider = bannerCollectionUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.bannerCollectionGalsUseCaseProvider = bannerCollectionGalsUseCaseProvider;
    this.collectionsortersUseCaseProvider = collectionsortersUseCaseProvider;
  }

  /**
   * A static factory that only stores the providers; nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<CollectionPresenter> create(
      Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<BannerCollectionGalsUseCase> bannerCollectionGalsUseCaseProvider,
      Provider<CollectionsortersUseCase> collectionsortersUseCaseProvider) {
    return new CollectionPresenter_MembersInjector(
        bannerCollectionUseCaseProvider,
        filterUseCaseProvider,
        likeProductUseCaseProvider,
        bannerCollectionGalsUseCaseProvider,
        collectionsortersUseCaseProvider);
  }

  @Override
  public void injectMembers(CollectionPresenter instance) {
    // Assigns the fields in a fixed order: banner collection, filter, like, second list, then
    // sorters. Each provider is asked once per call, so injecting the same presenter twice
    // replaces every field with values obtained again from the providers.
    injectBannerCollectionUseCase(instance, bannerCollectionUseCaseProvider.get());
    injectFilterUseCase(instance, filterUseCaseProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    injectBannerCollectionGalsUseCase(instance, bannerCollectionGalsUseCaseProvider.get());
    injectCollectionsortersUseCase(instance, collectionsortersUseCaseProvider.get());
  }

  /**
   * Each static setter writes its field without any checks, so a null argument is stored as it is.
   */
  public static void injectBannerCollectionUseCase(
      CollectionPresenter instance, BannerCollectionUseCase bannerCollectionUseCase) {
    instance.bannerCollectionUseCase = bannerCollectionUseCase;
  }

  public static void injectFilterUseCase(
      CollectionPresenter instance, FilterUseCase filterUseCase) {
    instance.filterUseCase = filterUseCase;
  }

  public static void injectLikeProductUseCase(
      CollectionPresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }

  public static void injectBannerCollectionGalsUseCase(
      CollectionPresenter instance, BannerCollectionGalsUseCase bannerCollectionGalsUseCase) {
    instance.bannerCollectionGalsUseCase = bannerCollectionGalsUseCase;
  }

  public static void injectCollectionsortersUseCase(
      CollectionPresenter instance, CollectionsortersUseCase collectionsortersUseCase) {
    instance.collectionsortersUseCase = collectionsortersUseCase;
  }
}
