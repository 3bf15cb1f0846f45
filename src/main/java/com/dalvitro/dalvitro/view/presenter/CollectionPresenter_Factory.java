/*
 * Builds CollectionPresenter instances for Dagger. It holds one Provider per use case, creates the
 * presenter with its no-argument constructor and then assigns each field through the static
 * setters of CollectionPresenter_MembersInjector. Each get() call makes a new presenter and asks
 * every provider once, so whether presenters share use cases depends on how those providers are
 * scoped.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BannerCollectionGalsUseCase;
import com.garrivan.domain.interactor.BannerCollectionUseCase;
import com.garrivan.domain.interactor.CollectionsortersUseCase;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider;

  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<BannerCollectionGalsUseCase> bannerCollectionGalsUseCaseProvider;

  private final Provider<CollectionsortersUseCase> collectionsortersUseCaseProvider;

  public CollectionPresenter_Factory(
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

  @Override
  public CollectionPresenter get() {
    // The presenter is constructed first and its fields are assigned afterwards, because its
    // constructor takes no arguments. The presenter is only complete once this method returns.
    CollectionPresenter instance = newCollectionPresenter();
    CollectionPresenter_MembersInjector.injectBannerCollectionUseCase(
        instance, bannerCollectionUseCaseProvider.get());
    CollectionPresenter_MembersInjector.injectFilterUseCase(instance, filterUseCaseProvider.get());
    CollectionPresenter_MembersInjector.injectLikeProductUseCase(
        instance, likeProductUseCaseProvider.get());
    CollectionPresenter_MembersInjector.injectBannerCollectionGalsUseCase(
        instance, bannerCollectionGalsUseCaseProvider.get());
    CollectionPresenter_MembersInjector.injectCollectionsortersUseCase(
        instance, collectionsortersUseCaseProvider.get());
    return instance;
  }

  /**
   * A static entry point that only wraps the given providers; none of them is called until get()
   * runs.
   */
  public static Factory<CollectionPresenter> create(
      Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<BannerCollectionGalsUseCase> bannerCollectionGalsUseCaseProvider,
      Provider<CollectionsortersUseCase> collectionsortersUseCaseProvider) {
    return new CollectionPresenter_Factory(
        bannerCollectionUseCaseProvider,
        filterUseCaseProvider,
        likeProductUseCaseProvider,
        bannerCollectionGalsUseCaseProvider,
        collectionsortersUseCaseProvider);
  }

  /**
   * Plain construction with no injection; a caller using this directly must set all five fields
   * itself.
   */
  public static CollectionPresenter newCollectionPresenter() {
    return new CollectionPresenter();
  }
}
