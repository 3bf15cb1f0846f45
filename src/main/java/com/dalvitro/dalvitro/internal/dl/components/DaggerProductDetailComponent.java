/*
 * Fills six screens from one ProductDataModule and the ApplicationComponent. ProductActivity gets
 * a detail presenter, and ProductListFragment gets a list presenter. RankingActivty and
 * MoreLikeActivty each get their own ProductMoreListPresenter. HomeFragment and ClogFragment only
 * receive the application's api. Each presenter is made by its factory from one or more use cases,
 * then has the like (and, for the detail presenter, share) use case set by its members injector.
 * Every use case pairs the module's repository with the application component's thread executor
 * and post-execution thread.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty_MembersInjector;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.RankingActivty;
import com.dalvitro.dalvitro.view.activity.RankingActivty_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ClogFragment;
import com.dalvitro.dalvitro.view.fragment.ClogFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.HomeFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter_MembersInjector;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.interactor.ProductBuyUseCase;
import com.garrivan.domain.interactor.ProductBuyUseCase_Factory;
import com.garrivan.domain.interactor.ProductDetailsUseCase;
import com.garrivan.domain.interactor.ProductDetailsUseCase_Factory;
import com.garrivan.domain.interactor.ProductFirstOderUseCase;
import com.garrivan.domain.interactor.ProductFirstOderUseCase_Factory;
import com.garrivan.domain.interactor.ProductKlarnaUseCase;
import com.garrivan.domain.interactor.ProductKlarnaUseCase_Factory;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductListUseCase_Factory;
import com.garrivan.domain.interactor.ProductShareToUseCase;
import com.garrivan.domain.interactor.ProductShareToUseCase_Factory;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graphs of the product detail and product list screens. Nothing is cached: every
 * inject call creates new presenters, use cases and repositories. Product data comes from
 * ProductDataModule, everything else from the application component.
 */
public final class DaggerProductDetailComponent implements ProductDetailComponent {
  /**
   * Asked for the executors once per use case and for api once per fragment injection.
   */
  private ApplicationComponent applicationComponent;

  private ProductDataModule productDataModule;

  private DaggerProductDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once for every use case built, so injecting ProductActivity reaches
   * provideProductRepository seven times: five constructor use cases plus like and share. Whether
   * those calls share one object is up to the module.
   */
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(
        productDataModule.provideProductRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The seven use-case getters all pass repository, thread executor and post-execution thread in
   * that order; a null executor throws a NullPointerException at the point it is requested.
   */
  private ProductDetailsUseCase getProductDetailsUseCase() {
    return ProductDetailsUseCase_Factory.newProductDetailsUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductListUseCase getProductListUseCase() {
    return ProductListUseCase_Factory.newProductListUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductBuyUseCase getProductBuyUseCase() {
    return ProductBuyUseCase_Factory.newProductBuyUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductFirstOderUseCase getProductFirstOderUseCase() {
    return ProductFirstOderUseCase_Factory.newProductFirstOderUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductKlarnaUseCase getProductKlarnaUseCase() {
    return ProductKlarnaUseCase_Factory.newProductKlarnaUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private LikeProductUseCase getLikeProductUseCase() {
    return LikeProductUseCase_Factory.newLikeProductUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductShareToUseCase getProductShareToUseCase() {
    return ProductShareToUseCase_Factory.newProductShareToUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The like and share use cases are set after the constructor has run.
   */
  private ProductDetailPresenter getProductDetailPresenter() {
    // The five use cases are created left to right in the factory's parameter order, before any of
    // the injected ones; reordering these arguments would hand a use case to the wrong parameter.
    return injectProductDetailPresenter(
        ProductDetailPresenter_Factory.newProductDetailPresenter(
            getProductDetailsUseCase(),
            getProductListUseCase(),
            getProductBuyUseCase(),
            getProductFirstOderUseCase(),
            getProductKlarnaUseCase()));
  }

  /**
   * Costs two repository lookups per call: one for the list use case passed to the constructor and
   * one for the like use case injected after it.
   */
  private ProductListPresenter getProductListPresenter() {
    return injectProductListPresenter(
        ProductListPresenter_Factory.newProductListPresenter(getProductListUseCase()));
  }

  /**
   * Built the same way as the list presenter but returns a different presenter type; each caller
   * gets a new instance, so RankingActivty and MoreLikeActivty never share one.
   */
  private ProductMoreListPresenter getProductMoreListPresenter() {
    return injectProductMoreListPresenter(
        ProductMoreListPresenter_Factory.newProductMoreListPresenter(getProductListUseCase()));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.productDataModule = builder.productDataModule;
  }

  @Override
  public void inject(ProductActivity productActivity) {
    injectProductActivity(productActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(ProductListFragment productListFragment) {
    injectProductListFragment(productListFragment);
  }

  @Override
  public void inject(RankingActivty rankingActivty) {
    injectRankingActivty(rankingActivty);
  }

  @Override
  public void inject(ClogFragment clogFragment) {
    injectClogFragment(clogFragment);
  }

  @Override
  public void inject(MoreLikeActivty moreLikeActivty) {
    injectMoreLikeActivty(moreLikeActivty);
  }

  private ProductActivity injectProductActivity(ProductActivity instance) {
    // One call here creates the detail presenter together with all seven of its use cases.
    ProductActivity_MembersInjector.injectProductDetailPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Takes nothing from the module; only the application component's api is checked for null and
    // passed on.
    HomeFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectProductListPresenter(instance, getProductListPresenter());
    return instance;
  }

  private RankingActivty injectRankingActivty(RankingActivty instance) {
    // The injector method is named for a product list presenter yet receives a
    // ProductMoreListPresenter, the same type MoreLikeActivty gets.
    RankingActivty_MembersInjector.injectProductListPresenter(instance, getProductMoreListPresenter());
    return instance;
  }

  private ClogFragment injectClogFragment(ClogFragment instance) {
    // Same handling as HomeFragment: the application api goes straight into the fragment.
    ClogFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MoreLikeActivty injectMoreLikeActivty(MoreLikeActivty instance) {
    MoreLikeActivty_MembersInjector.injectProductListPresenter(instance, getProductMoreListPresenter());
    return instance;
  }

  private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
    // Like is set before share; each builds its own use case with its own repository lookup.
    ProductDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    ProductDetailPresenter_MembersInjector.injectProductShareToUseCase(instance, getProductShareToUseCase());
    return instance;
  }

  private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
    // The like use case here is separate from any other screen's, since nothing is held between
    // calls.
    ProductListPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private ProductMoreListPresenter injectProductMoreListPresenter(ProductMoreListPresenter instance) {
    ProductMoreListPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  public static final class Builder {
    private ProductDataModule productDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory with no default; the module check runs first, so it decides the
     * message when both are missing.
     */
    public ProductDetailComponent build() {
      if (productDataModule == null) {
        throw new IllegalStateException(ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductDetailComponent(this);
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      // Nulls are rejected at the setter with a NullPointerException.
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    /**
     * Nothing in this component uses its bindings; the module is checked for null and dropped.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same null rule as the module setter; build() is the only place a missing value is
      // reported.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
