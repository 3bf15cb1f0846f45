/*
 * Creates MePresenter objects in two steps. First the product list and UnpiadOderUseCase use cases
 * go to the constructor, then the like-product and user-feed use cases are written into fields
 * through the static setters of MePresenter_MembersInjector. The order matters because the setters
 * need a built instance, and get() returns the presenter only after both fields are set. The four
 * providers are kept for the factory's lifetime and read again on every get().
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.UnpiadOderUseCase;
import com.garrivan.domain.interactor.UserFeedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: builds the presenter through its constructor, then sets the like and feed
 * use cases.
 */
public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  /**
   * Supplies the UnpiadOderUseCase passed as the constructor's second argument.
   */
  private final Provider<UnpiadOderUseCase> productFirstOderUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<UserFeedUseCase> userFeedUseCaseProvider;

  public MePresenter_Factory(Provider<ProductListUseCase> productListUseCaseProvider, Provider<UnpiadOderUseCase> productFirstOderUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<UserFeedUseCase> userFeedUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.productFirstOderUseCaseProvider = productFirstOderUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.userFeedUseCaseProvider = userFeedUseCaseProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public MePresenter get() {
    // Providers are read in a fixed order: product list, UnpiadOderUseCase, then like product and
    // user feed below.
    MePresenter instance = newMePresenter(productListUseCaseProvider.get(), productFirstOderUseCaseProvider.get());
    // Uses the members injector's static setter rather than an injector instance, so the like use
    // case comes from this factory's own provider.
    MePresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    MePresenter_MembersInjector.injectUserFeedUseCase(instance, userFeedUseCaseProvider.get());
    return instance;
  }

  public static Factory<MePresenter> create(Provider<ProductListUseCase> productListUseCaseProvider, Provider<UnpiadOderUseCase> productFirstOderUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<UserFeedUseCase> userFeedUseCaseProvider) {
    return new MePresenter_Factory(productListUseCaseProvider, productFirstOderUseCaseProvider, likeProductUseCaseProvider, userFeedUseCaseProvider);
  }

  /**
   * Calls only the constructor; the field-injected use cases are still unset.
   */
  public static MePresenter newMePresenter(ProductListUseCase productListUseCase, UnpiadOderUseCase productFirstOderUseCase) {
    return new MePresenter(productListUseCase, productFirstOderUseCase);
  }
}
