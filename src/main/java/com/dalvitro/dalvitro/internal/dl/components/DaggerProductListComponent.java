/*
 * Fills four product list screens from one ProductDataModule and the ApplicationComponent. Each
 * screen gets a repository and a LikeProductUseCase, all created fresh per inject call.
 * SearchResultActivity, WishListActivity and NewArrivalActivity receive a ProductDataRepository
 * built on the application context. EarlyBirdActivity receives the module's ProductRepository. The
 * like use case always wraps the module's repository and the application component's two
 * executors.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity_MembersInjector;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graphs of the plain product list screens. Nothing is cached: every inject call
 * creates a new repository and a new like use case.
 */
public final class DaggerProductListComponent implements ProductListComponent {
  /**
   * Source of context and both executors, consulted again on every inject call.
   */
  private ApplicationComponent applicationComponent;

  private ProductDataModule productDataModule;

  private DaggerProductListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null return from the module throws a NullPointerException with this message during inject.
   */
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(
        productDataModule.provideProductRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProductDataRepository getProductDataRepository() {
    // Made directly with new on the application context, bypassing the module, so it differs from
    // the repository inside the like use case.
    return new ProductDataRepository(
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private LikeProductUseCase getLikeProductUseCase() {
    // Draws on the module's repository, not the context-based one the first three screens receive.
    return LikeProductUseCase_Factory.newLikeProductUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.productDataModule = builder.productDataModule;
  }

  @Override
  public void inject(SearchResultActivity searchResultActivity) {
    injectSearchResultActivity(searchResultActivity);
  }

  @Override
  public void inject(WishListActivity wishListActivity) {
    injectWishListActivity(wishListActivity);
  }

  @Override
  public void inject(NewArrivalActivity newArrivalActivity) {
    injectNewArrivalActivity(newArrivalActivity);
  }

  @Override
  public void inject(EarlyBirdActivity earlyBirdActivity) {
    injectEarlyBirdActivity(earlyBirdActivity);
  }

  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    // Repository first, then like use case; each is created right before its own setter call.
    SearchResultActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    SearchResultActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private WishListActivity injectWishListActivity(WishListActivity instance) {
    WishListActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    WishListActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private NewArrivalActivity injectNewArrivalActivity(NewArrivalActivity instance) {
    // The reverse of the other screens' order: like use case first, then repository, each still
    // created just before its setter.
    NewArrivalActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    NewArrivalActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    return instance;
  }

  /**
   * EarlyBirdActivity asks for the ProductRepository interface, which comes from the module; the
   * other screens get a ProductDataRepository built on the application context.
   */
  private EarlyBirdActivity injectEarlyBirdActivity(EarlyBirdActivity instance) {
    // For this screen the module's repository is requested twice, once here and once inside the
    // like use case.
    EarlyBirdActivity_MembersInjector.injectProductRepository(instance, getProductRepository());
    EarlyBirdActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  public static final class Builder {
    private ProductDataModule productDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ProductListComponent build() {
      // Both inputs are required; the module is checked first, so its name appears when neither
      // was set.
      if (productDataModule == null) {
        throw new IllegalStateException(ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductListComponent(this);
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      // A null argument throws a NullPointerException here rather than at build().
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
