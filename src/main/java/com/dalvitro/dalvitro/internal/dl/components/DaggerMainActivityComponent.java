/*
 * Wires nine main-screen fragments. Five of them (home, home tab, clog, clog detail and new)
 * receive only the application's API. The product list, category, shop and account fragments each
 * receive a presenter assembled on the spot. Presenters are built from use cases, and each use
 * case gets its repository from one of the stored modules plus the thread executor and
 * post-execution thread from the application component. The Builder collects the modules and the
 * application component, build() checks them, and initialize copies the three used modules and the
 * component into fields that the getters read on each inject call.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.MeFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShopFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ClogDetaiFragment;
import com.dalvitro.dalvitro.view.fragment.ClogDetaiFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ClogFragment;
import com.dalvitro.dalvitro.view.fragment.ClogFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.HomeFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.HomeTabFragment;
import com.dalvitro.dalvitro.view.fragment.HomeTabFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.MeFragment;
import com.dalvitro.dalvitro.view.fragment.MeFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.NewFragment;
import com.dalvitro.dalvitro.view.fragment.NewFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ShopFragment;
import com.dalvitro.dalvitro.view.fragment.ShopFragment_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.CategoryPresenter;
import com.dalvitro.dalvitro.view.presenter.CategoryPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.MePresenter;
import com.dalvitro.dalvitro.view.presenter.MePresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.MePresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ShopPresenter;
import com.dalvitro.dalvitro.view.presenter.ShopPresenter_Factory;
import com.dalvitro.data.repository.CategoryDataRepository;
import com.garrivan.domain.interactor.CategoryUseCase;
import com.garrivan.domain.interactor.CategoryUseCase_Factory;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductListUseCase_Factory;
import com.garrivan.domain.interactor.UnpiadOderUseCase;
import com.garrivan.domain.interactor.UnpiadOderUseCase_Factory;
import com.garrivan.domain.interactor.UserFeedUseCase;
import com.garrivan.domain.interactor.UserFeedUseCase_Factory;
import com.garrivan.domain.repository.CategoryRepository;
import com.garrivan.domain.repository.ProductRepository;
import com.garrivan.domain.repository.UserRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graphs of the main screen's fragments. Nothing is cached: every inject call creates
 * new presenters, use cases and repositories. Product data comes from ProductDataModule, the
 * category menu from CategoryModule and the account feed from MeFragmentModule; everything else
 * from the application component.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Queried for api(), threadExecutor(), postExecutionThread() and context() each time a
   * dependency is built. Every answer is checked for null at that moment.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Required by build(). Its provideProductRepository is called again for each use case that needs
   * a product repository.
   */
  private ProductDataModule productDataModule;

  /**
   * Holds either the caller's module or the default created in build().
   */
  private CategoryModule categoryModule;

  /**
   * Required by build(), yet only the user feed use case reads it.
   */
  private MeFragmentModule meFragmentModule;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is kept between calls. The product list, like and unpaid order use cases each reach
   * the module separately.
   */
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(
        productDataModule.provideProductRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All use cases here share the argument order repository, thread executor, post-execution
   * thread. Java evaluates arguments left to right, so a null repository is reported before a null
   * executor.
   */
  private ProductListUseCase getProductListUseCase() {
    return ProductListUseCase_Factory.newProductListUseCase(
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

  /**
   * Takes the application context. A null context throws NullPointerException with the
   * component-method message before the category module is consulted.
   */
  private CategoryDataRepository getCategoryDataRepository() {
    return new CategoryDataRepository(
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The category module receives the concrete data repository and returns the domain interface. A
   * null return throws NullPointerException.
   */
  private CategoryRepository getCategoryRepository() {
    return Preconditions.checkNotNull(
        categoryModule.provideCategoryRepository(getCategoryDataRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private CategoryUseCase getCategoryUseCase() {
    return CategoryUseCase_Factory.newCategoryUseCase(
        getCategoryRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserRepository getUserRepository() {
    return Preconditions.checkNotNull(
        meFragmentModule.provideUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built on the product repository, not the user repository, so it shares ProductDataModule with
   * the product list and like use cases.
   */
  private UnpiadOderUseCase getUnpiadOderUseCase() {
    return UnpiadOderUseCase_Factory.newUnpiadOderUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the only path that reads the me-fragment module.
   */
  private UserFeedUseCase getUserFeedUseCase() {
    return UserFeedUseCase_Factory.newUserFeedUseCase(
        getUserRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The like use case is set after the constructor has run.
   */
  private ProductListPresenter getProductListPresenter() {
    // The presenter is constructed first with the product list use case, and
    // injectProductListPresenter then adds the like use case, so the constructor cannot use it.
    // Each call asks ProductDataModule for the product repository twice.
    return injectProductListPresenter(
        ProductListPresenter_Factory.newProductListPresenter(getProductListUseCase()));
  }

  private CategoryPresenter getCategoryPresenter() {
    return CategoryPresenter_Factory.newCategoryPresenter(getCategoryUseCase());
  }

  /**
   * The shop presenter takes the API and the two threads directly and uses no repository.
   */
  private ShopPresenter getShopPresenter() {
    return ShopPresenter_Factory.newShopPresenter(
        Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The like and feed use cases are set after the constructor has run.
   */
  private MePresenter getMePresenter() {
    // Trace for one MeFragment injection: the constructor arguments ask ProductDataModule twice,
    // and injectMePresenter asks it a third time for the like use case and asks MeFragmentModule
    // once for the feed. threadExecutor() and postExecutionThread() are each read four times.
    return injectMePresenter(
        MePresenter_Factory.newMePresenter(getProductListUseCase(), getUnpiadOderUseCase()));
  }

  /**
   * Only the three modules that supply bindings are kept. The ones passed to the deprecated
   * setters are never stored.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.productDataModule = builder.productDataModule;
    this.categoryModule = builder.categoryModule;
    this.meFragmentModule = builder.meFragmentModule;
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
  public void inject(ClogFragment clogFragment) {
    injectClogFragment(clogFragment);
  }

  @Override
  public void inject(HomeTabFragment homeTabFragment) {
    injectHomeTabFragment(homeTabFragment);
  }

  @Override
  public void inject(ClogDetaiFragment clogDetaiFragment) {
    injectClogDetaiFragment(clogDetaiFragment);
  }

  @Override
  public void inject(NewFragment newFragment) {
    injectNewFragment(newFragment);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  @Override
  public void inject(ShopFragment shopFragment) {
    injectShopFragment(shopFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    injectMeFragment(meFragment);
  }

  /**
   * Each of the five API-only fragments reads api() at inject time. A null answer throws before
   * the field is set.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter, including its like use case, is fully built before the fragment field is
   * written, so a failure leaves the fragment untouched.
   */
  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectProductListPresenter(instance, getProductListPresenter());
    return instance;
  }

  private ClogFragment injectClogFragment(ClogFragment instance) {
    ClogFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeTabFragment injectHomeTabFragment(HomeTabFragment instance) {
    HomeTabFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ClogDetaiFragment injectClogDetaiFragment(ClogDetaiFragment instance) {
    ClogDetaiFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewFragment injectNewFragment(NewFragment instance) {
    NewFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    CategoryFragment_MembersInjector.injectPresenter(instance, getCategoryPresenter());
    return instance;
  }

  private ShopFragment injectShopFragment(ShopFragment instance) {
    ShopFragment_MembersInjector.injectPresenter(instance, getShopPresenter());
    return instance;
  }

  /**
   * Presenter construction finishes, including both member injections, before the fragment field
   * is written, so a failure anywhere leaves the fragment untouched.
   */
  private MeFragment injectMeFragment(MeFragment instance) {
    MeFragment_MembersInjector.injectMePresenter(instance, getMePresenter());
    return instance;
  }

  /**
   * The like use case gets its product repository through a separate call to ProductDataModule,
   * not from the constructor's use case.
   */
  private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
    ProductListPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  /**
   * The like use case is set before the feed use case. A null user repository throws after the
   * like use case is already on the presenter, but that presenter is then never handed to a
   * fragment.
   */
  private MePresenter injectMePresenter(MePresenter instance) {
    MePresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    MePresenter_MembersInjector.injectUserFeedUseCase(instance, getUserFeedUseCase());
    return instance;
  }

  public static final class Builder {
    private ProductDataModule productDataModule;

    private CategoryModule categoryModule;

    private MeFragmentModule meFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in field order, so a missing ProductDataModule is reported before a missing
     * MeFragmentModule or application component. The default CategoryModule is stored in the
     * builder before those later checks, so it stays set even when build() throws.
     */
    public MainActivityComponent build() {
      if (productDataModule == null) {
        throw new IllegalStateException(ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (categoryModule == null) {
        this.categoryModule = new CategoryModule();
      }
      if (meFragmentModule == null) {
        throw new IllegalStateException(MeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      // Required. A null argument throws NullPointerException at once rather than at build().
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    /**
     * Nothing in this component uses its bindings; the module is checked for null and dropped.
     */
    @Deprecated
    public Builder shoppingCartActivityModule(ShoppingCartActivityModule shoppingCartActivityModule) {
      // Even though the module is discarded, a null argument still throws NullPointerException.
      Preconditions.checkNotNull(shoppingCartActivityModule);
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

    /**
     * Optional: a new CategoryModule is used when none is set.
     */
    public Builder categoryModule(CategoryModule categoryModule) {
      // A module passed here replaces any default that an earlier build() call on the same builder
      // left behind.
      this.categoryModule = Preconditions.checkNotNull(categoryModule);
      return this;
    }

    /**
     * Nothing in this component uses its bindings; the module is checked for null and dropped.
     */
    @Deprecated
    public Builder shopFragmentModule(ShopFragmentModule shopFragmentModule) {
      Preconditions.checkNotNull(shopFragmentModule);
      return this;
    }

    public Builder meFragmentModule(MeFragmentModule meFragmentModule) {
      // Required. A null argument throws NullPointerException at once rather than at build().
      this.meFragmentModule = Preconditions.checkNotNull(meFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
