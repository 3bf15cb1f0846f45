/*
 * Builds presenters, use cases and repositories for a set of product, collection and video
 * screens, and hands them to those activities through field injection. A caller sets an
 * ApplicationComponent on the Builder, builds the component, then calls inject with a screen. Each
 * inject call walks a chain of private getters: the data repository comes from the application
 * context, the module wraps it as a domain repository, and use cases pair that repository with the
 * shared thread executor and post-execution thread. No getter caches its result, so each request
 * builds a new object graph. Only the two references set by the Builder are shared.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule;
import com.dalvitro.dalvitro.view.activity.BehindcMActivity;
import com.dalvitro.dalvitro.view.activity.BehindcMActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.ClogPersonageActivity;
import com.dalvitro.dalvitro.view.activity.ClogPersonageActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.CollectionFlashActivity;
import com.dalvitro.dalvitro.view.activity.CollectionFlashActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.CollectionGalsActivity;
import com.dalvitro.dalvitro.view.activity.CollectionGalsActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.FaceBookLiveActivity;
import com.dalvitro.dalvitro.view.activity.FaceBookLiveActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.FollowingActivity;
import com.dalvitro.dalvitro.view.activity.FollowingActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.KlarnaPayActivity;
import com.dalvitro.dalvitro.view.activity.KlarnaPayActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.LiveVideoActivity;
import com.dalvitro.dalvitro.view.activity.LiveVideoActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.LookbookActivity;
import com.dalvitro.dalvitro.view.activity.LookbookActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.NewArrivalV2Activity;
import com.dalvitro.dalvitro.view.activity.NewArrivalV2Activity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.OddtdDetailsActivity;
import com.dalvitro.dalvitro.view.activity.OootdActivity;
import com.dalvitro.dalvitro.view.activity.OootdActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.PlayYouteVideoActivity;
import com.dalvitro.dalvitro.view.activity.PlayYouteVideoActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.PromotionProductsActivity;
import com.dalvitro.dalvitro.view.activity.PromotionProductsActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.ShowCaseActivity;
import com.dalvitro.dalvitro.view.activity.ShowCaseActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.VendorsCollectionActivity;
import com.dalvitro.dalvitro.view.activity.VendorsCollectionActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter;
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter_MembersInjector;
import com.dalvitro.data.repository.FilterDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.BannerCollectionGalsUseCase;
import com.garrivan.domain.interactor.BannerCollectionGalsUseCase_Factory;
import com.garrivan.domain.interactor.BannerCollectionUseCase;
import com.garrivan.domain.interactor.BannerCollectionUseCase_Factory;
import com.garrivan.domain.interactor.CategoryDetailUseCase;
import com.garrivan.domain.interactor.CategoryDetailUseCase_Factory;
import com.garrivan.domain.interactor.CollectionsortersUseCase;
import com.garrivan.domain.interactor.CollectionsortersUseCase_Factory;
import com.garrivan.domain.interactor.ExclusiveDetailUseCase;
import com.garrivan.domain.interactor.ExclusiveDetailUseCase_Factory;
import com.garrivan.domain.interactor.FilterCategoryUseCase;
import com.garrivan.domain.interactor.FilterCategoryUseCase_Factory;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.FilterUseCase_Factory;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.repository.FilterRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

/**
 * Every dependency is resolved at call time from the two fields below, so objects from the
 * application component (context, executors, api) are fetched on each use rather than held here.
 */
public final class DaggerProductFilterComponent implements ProductFilterComponent {
  /**
   * Supplies context, threadExecutor, postExecutionThread and api. The Builder guarantees it is
   * non-null, since build throws first.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Turns data repositories into the domain repository interfaces. It is either the instance
   * passed to the Builder or a default-constructed one.
   */
  private ProductFilterModule productFilterModule;
  
  /**
   * Private so that only Builder.build, after its checks, can create an instance.
   */
  private DaggerProductFilterComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * The only way in; configure the returned Builder and call build before any inject call.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private FilterDataRepository getFilterDataRepository() {
    // A new FilterDataRepository is made on every call. A null context makes checkNotNull throw
    // NullPointerException with this message, not the repository constructor.
    return new FilterDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private FilterRepository getFilterRepository() {
    // The module decides the concrete FilterRepository. A null return from the module fails fast
    // here instead of surfacing later inside a use case.
    return Preconditions.checkNotNull(productFilterModule.provideFilterRepository(getFilterDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  private FilterCategoryUseCase getFilterCategoryUseCase() {
    // The same three-argument pattern (repository, background executor, result thread) is used for
    // every use case below, and each call gets its own repository instance.
    return FilterCategoryUseCase_Factory.newFilterCategoryUseCase(getFilterRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ProductDataRepository getProductDataRepository() {
    // Like the filter repository, a fresh ProductDataRepository is created per call, so two use
    // cases never share one.
    return new ProductDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ProductRepository getProductRepository() {
    // Every product-based use case goes through this method, so a module that returns null breaks
    // all of them at construction time.
    return Preconditions.checkNotNull(productFilterModule.provideProductRepository(getProductDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  private CategoryDetailUseCase getCategoryDetailUseCase() {
    // Uses the product repository, while the filter use cases above use the filter repository.
    return CategoryDetailUseCase_Factory.newCategoryDetailUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private LikeProductUseCase getLikeProductUseCase() {
    // Needed by all three presenters. Each of them gets its own instance via member injection, not
    // through the constructor.
    return LikeProductUseCase_Factory.newLikeProductUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ProductCategoryDetailPresenter getProductCategoryDetailPresenter() {
    // Two steps in order: the factory passes the filter-category and category-detail use cases to
    // the constructor, then member injection sets the like use case on the finished object. This
    // builds two repositories for the constructor and one more for the like use case.
    return injectProductCategoryDetailPresenter(ProductCategoryDetailPresenter_Factory.newProductCategoryDetailPresenter(getFilterCategoryUseCase(), getCategoryDetailUseCase()));
  }

  @SuppressWarnings("unchecked")
  private FilterUseCase getFilterUseCase() {
    // Shares the filter repository path with getFilterCategoryUseCase but builds a separate
    // repository instance.
    return FilterUseCase_Factory.newFilterUseCase(getFilterRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ExclusiveDetailUseCase getExclusiveDetailUseCase() {
    // Product-repository use case that is used only by the exclusive presenter.
    return ExclusiveDetailUseCase_Factory.newExclusiveDetailUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ProductExclusivePresenter getProductExclusivePresenter() {
    // Same construct-then-inject order as the category presenter. It serves three screens:
    // promotion products, new arrivals and exclusive.
    return injectProductExclusivePresenter(ProductExclusivePresenter_Factory.newProductExclusivePresenter(getFilterUseCase(), getExclusiveDetailUseCase()));
  }

  @SuppressWarnings("unchecked")
  private BannerCollectionUseCase getBannerCollectionUseCase() {
    // Like the next two getters, this is used only by CollectionPresenter, and each creates its
    // own product repository.
    return BannerCollectionUseCase_Factory.newBannerCollectionUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private BannerCollectionGalsUseCase getBannerCollectionGalsUseCase() {
    return BannerCollectionGalsUseCase_Factory.newBannerCollectionGalsUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private CollectionsortersUseCase getCollectionsortersUseCase() {
    return CollectionsortersUseCase_Factory.newCollectionsortersUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private CollectionPresenter getCollectionPresenter() {
    // The factory takes no arguments, so all five of this presenter's use cases arrive through
    // member injection afterwards.
    return injectCollectionPresenter(CollectionPresenter_Factory.newCollectionPresenter());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies the Builder's references. Later changes to the Builder do not affect this component,
    // because it holds its own fields.
    this.applicationComponent = builder.applicationComponent;
    this.productFilterModule = builder.productFilterModule;
  }

  @Override
  public void inject(CategoryDetailJAVAActivity activity) {
    // Each public inject method only delegates to a private injector. The activity's fields are
    // set at this point, so the caller must invoke it before using them.
    injectCategoryDetailJAVAActivity(activity);
  }

  @Override
  public void inject(VendorsCollectionActivity activity) {
    injectVendorsCollectionActivity(activity);
  }

  @Override
  public void inject(ClogPersonageActivity activity) {
    injectClogPersonageActivity(activity);
  }

  @Override
  public void inject(KlarnaPayActivity activity) {
    injectKlarnaPayActivity(activity);
  }

  /**
   * Calling this has no effect; neither the application component nor the module is touched.
   */
  @Override
  public void inject(OddtdDetailsActivity activity) {
    // No members to inject.
  }

  @Override
  public void inject(PlayYouteVideoActivity activity) {
    injectPlayYouteVideoActivity(activity);
  }

  @Override
  public void inject(PromotionProductsActivity activity) {
    injectPromotionProductsActivity(activity);
  }

  @Override
  public void inject(FaceBookLiveActivity activity) {
    injectFaceBookLiveActivity(activity);
  }

  @Override
  public void inject(ShowCaseActivity activity) {
    injectShowCaseActivity(activity);
  }

  @Override
  public void inject(OootdActivity activity) {
    injectOootdActivity(activity);
  }

  @Override
  public void inject(LiveVideoActivity activity) {
    injectLiveVideoActivity(activity);
  }

  @Override
  public void inject(NewArrivalV2Activity activity) {
    injectNewArrivalV2Activity(activity);
  }

  @Override
  public void inject(LookbookActivity activity) {
    injectLookbookActivity(activity);
  }

  @Override
  public void inject(BehindcMActivity activity) {
    injectBehindcMActivity(activity);
  }

  @Override
  public void inject(ExclusiveV2Activity activity) {
    injectExclusiveV2Activity(activity);
  }

  @Override
  public void inject(SettleAccountActivity activity) {
    injectSettleAccountActivity(activity);
  }

  @Override
  public void inject(FollowingActivity activity) {
    injectFollowingActivity(activity);
  }

  @Override
  public void inject(CollectionActivity activity) {
    injectCollectionActivity(activity);
  }

  @Override
  public void inject(CollectionGalsActivity activity) {
    injectCollectionGalsActivity(activity);
  }

  @Override
  public void inject(CollectionFlashActivity activity) {
    injectCollectionFlashActivity(activity);
  }

  @SuppressWarnings("unchecked")
  private ProductCategoryDetailPresenter injectProductCategoryDetailPresenter(
      ProductCategoryDetailPresenter instance) {
    // Runs after construction, so the like use case is not yet available inside the presenter's
    // constructor.
    ProductCategoryDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private CategoryDetailJAVAActivity injectCategoryDetailJAVAActivity(
      CategoryDetailJAVAActivity instance) {
    // Each injection builds a new presenter, so two instances of this activity never share one.
    CategoryDetailJAVAActivity_MembersInjector.injectPresenter(instance, getProductCategoryDetailPresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private VendorsCollectionActivity injectVendorsCollectionActivity(
      VendorsCollectionActivity instance) {
    // The api comes from the application component on every injection. A null api throws here,
    // before the field is assigned.
    VendorsCollectionActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private ClogPersonageActivity injectClogPersonageActivity(ClogPersonageActivity instance) {
    // The same api injection is repeated for several screens below. Only SettleAccountActivity
    // uses a differently named injector, injectApi.
    ClogPersonageActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private KlarnaPayActivity injectKlarnaPayActivity(KlarnaPayActivity instance) {
    KlarnaPayActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private PlayYouteVideoActivity injectPlayYouteVideoActivity(PlayYouteVideoActivity instance) {
    PlayYouteVideoActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private ProductExclusivePresenter injectProductExclusivePresenter(
      ProductExclusivePresenter instance) {
    ProductExclusivePresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private PromotionProductsActivity injectPromotionProductsActivity(
      PromotionProductsActivity instance) {
    // Shares the exclusive presenter type with NewArrivalV2Activity and ExclusiveV2Activity, but
    // each activity gets its own instance.
    PromotionProductsActivity_MembersInjector.injectPresenter(instance, getProductExclusivePresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FaceBookLiveActivity injectFaceBookLiveActivity(FaceBookLiveActivity instance) {
    FaceBookLiveActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private ShowCaseActivity injectShowCaseActivity(ShowCaseActivity instance) {
    ShowCaseActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private OootdActivity injectOootdActivity(OootdActivity instance) {
    OootdActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private LiveVideoActivity injectLiveVideoActivity(LiveVideoActivity instance) {
    LiveVideoActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private NewArrivalV2Activity injectNewArrivalV2Activity(NewArrivalV2Activity instance) {
    NewArrivalV2Activity_MembersInjector.injectPresenter(instance, getProductExclusivePresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private LookbookActivity injectLookbookActivity(LookbookActivity instance) {
    LookbookActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private BehindcMActivity injectBehindcMActivity(BehindcMActivity instance) {
    BehindcMActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private ExclusiveV2Activity injectExclusiveV2Activity(ExclusiveV2Activity instance) {
    ExclusiveV2Activity_MembersInjector.injectPresenter(instance, getProductExclusivePresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SettleAccountActivity injectSettleAccountActivity(SettleAccountActivity instance) {
    // The setter here is injectApi rather than injectAppApi, which matches this activity's own
    // member injector.
    SettleAccountActivity_MembersInjector.injectApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FollowingActivity injectFollowingActivity(FollowingActivity instance) {
    FollowingActivity_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private CollectionPresenter injectCollectionPresenter(CollectionPresenter instance) {
    // Five separate use cases are set in this order. Together they build four product repositories
    // and one filter repository for each presenter. For example, injecting all three collection
    // screens creates three presenters, twelve product repositories and three filter repositories.
    CollectionPresenter_MembersInjector.injectBannerCollectionUseCase(instance, getBannerCollectionUseCase());
    CollectionPresenter_MembersInjector.injectFilterUseCase(instance, getFilterUseCase());
    CollectionPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    CollectionPresenter_MembersInjector.injectBannerCollectionGalsUseCase(instance, getBannerCollectionGalsUseCase());
    CollectionPresenter_MembersInjector.injectCollectionsortersUseCase(instance, getCollectionsortersUseCase());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private CollectionActivity injectCollectionActivity(CollectionActivity instance) {
    // CollectionActivity, CollectionGalsActivity and CollectionFlashActivity all receive the same
    // presenter type, each built afresh.
    CollectionActivity_MembersInjector.injectCollectionPresenter(instance, getCollectionPresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private CollectionGalsActivity injectCollectionGalsActivity(CollectionGalsActivity instance) {
    CollectionGalsActivity_MembersInjector.injectCollectionPresenter(instance, getCollectionPresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private CollectionFlashActivity injectCollectionFlashActivity(
      CollectionFlashActivity instance) {
    CollectionFlashActivity_MembersInjector.injectCollectionPresenter(instance, getCollectionPresenter());
    return instance;
  }

  /**
   * Collects the inputs for the component. Only applicationComponent is required; the module has a
   * default.
   */
  public static final class Builder {
    /**
     * Remains null until applicationComponent is called. build checks it last, after setting the
     * default module.
     */
    private ApplicationComponent applicationComponent;
    private ProductFilterModule productFilterModule;

    private Builder() {
    }

    /**
     * Can be called more than once. Each call returns a new component that shares this Builder's
     * application component and module references.
     */
    public ProductFilterComponent build() {
      // Falls back to a new ProductFilterModule when none was set, so callers only need to supply
      // a custom module to override its bindings.
      if (productFilterModule == null) {
       this.productFilterModule = new ProductFilterModule();
      }
      // Fails before construction, so the null checks on applicationComponent calls in the getters
      // never face a missing component, only null return values.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductFilterComponent(this);
    }

    /**
     * Checks the argument for null but does not store it. Passing a module changes nothing in the
     * built component, and passing null throws NullPointerException.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument throws immediately instead of silently falling back to the default in build.
     */
    public Builder productFilterModule(ProductFilterModule productFilterModule) {
      this.productFilterModule = Preconditions.checkNotNull(productFilterModule);
      return this;
    }

    /**
     * Same as activityModule: the argument is only null-checked and then dropped.
     */
    @Deprecated
    public Builder categoryModule(CategoryModule categoryModule) {
      Preconditions.checkNotNull(categoryModule);
      return this;
    }

    /**
     * Required before build. Rejects null at once, so the later IllegalStateException means this
     * setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
