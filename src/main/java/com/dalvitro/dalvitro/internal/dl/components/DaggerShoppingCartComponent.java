/*
 * Assembles the shopping-cart object graph by hand: the Builder collects a
 * ShoppingCartActivityModule and an ApplicationComponent, build() refuses to continue while either
 * is missing, and the component keeps both for the getters below. inject(ShoppingCartFragment)
 * builds a ShoppingCartPresenter from three use cases through its constructor, fills twelve more
 * through member setters, then hands that presenter and the application's api to the fragment.
 * Nothing is cached: every getter call creates new objects, so each of the fifteen use cases gets
 * its own repository and every inject call builds a fresh presenter.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter_MembersInjector;
import com.dalvitro.data.repository.datasource.ShoppingCartDataRepository;
import com.garrivan.domain.interactor.BagAdjustInventoryUseCase;
import com.garrivan.domain.interactor.BagAdjustInventoryUseCase_Factory;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase_Factory;
import com.garrivan.domain.interactor.BagEditnventoryUseCase;
import com.garrivan.domain.interactor.BagEditnventoryUseCase_Factory;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase_Factory;
import com.garrivan.domain.interactor.BagSwitchShipUseCase;
import com.garrivan.domain.interactor.BagSwitchShipUseCase_Factory;
import com.garrivan.domain.interactor.EditBagUseCase;
import com.garrivan.domain.interactor.EditBagUseCase_Factory;
import com.garrivan.domain.interactor.OceanPayPreUseCase;
import com.garrivan.domain.interactor.OceanPayPreUseCase_Factory;
import com.garrivan.domain.interactor.OceanPayUseCase;
import com.garrivan.domain.interactor.OceanPayUseCase_Factory;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase_Factory;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase_Factory;
import com.garrivan.domain.interactor.PayPalQuickUseCase;
import com.garrivan.domain.interactor.PayPalQuickUseCase_Factory;
import com.garrivan.domain.interactor.PayPalResultUseCase;
import com.garrivan.domain.interactor.PayPalResultUseCase_Factory;
import com.garrivan.domain.interactor.SelectProductUseCase;
import com.garrivan.domain.interactor.SelectProductUseCase_Factory;
import com.garrivan.domain.interactor.ShopCartRecommendedUseCase;
import com.garrivan.domain.interactor.ShopCartRecommendedUseCase_Factory;
import com.garrivan.domain.interactor.ShoppingCartUseCase;
import com.garrivan.domain.interactor.ShoppingCartUseCase_Factory;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Preconditions;

/**
 * Can only be created through Builder.build(), because the constructor is private. That guarantees
 * both fields are non-null before any getter reads them.
 */
public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  /**
   * Source of context(), threadExecutor(), postExecutionThread() and api(). It is read again on
   * every getter call rather than once, so each result is checked for null each time.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Only passed to the module's provide method in getShoppingCartRepository(); the component does
   * not read any other state from it.
   */
  private ShoppingCartActivityModule shoppingCartActivityModule;

  /**
   * Reached only from Builder.build(), after both required inputs have been checked.
   */
  private DaggerShoppingCartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new ShoppingCartDataRepository around the application context. If
   * context() returns null, checkNotNull throws a NullPointerException carrying the message, so
   * the failure shows up at injection time rather than later inside the repository.
   */
  private ShoppingCartDataRepository getShoppingCartDataRepository() {
    return new ShoppingCartDataRepository(
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Hands a freshly built data repository to the module's provide method and returns whatever it
   * yields as the domain-level ShoppingCartRepository. A null result is rejected with a
   * NullPointerException. Because nothing is stored, two calls give two separate repository
   * chains.
   */
  private ShoppingCartRepository getShoppingCartRepository() {
    return Preconditions.checkNotNull(
            ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory
                .proxyProvideShoppingCartRepository(
                    shoppingCartActivityModule, getShoppingCartDataRepository()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every use-case getter in this class follows this pattern: a new repository plus the
   * application's thread executor and post-execution thread, with both executors checked for null.
   * The use case therefore never receives a null collaborator, but it shares no repository
   * instance with the other use cases.
   */
  private ShoppingCartUseCase getShoppingCartUseCase() {
    return ShoppingCartUseCase_Factory.newShoppingCartUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gets its own repository, separate from the one given to ShoppingCartUseCase, because
   * getShoppingCartRepository() is called again here.
   */
  private EditBagUseCase getEditBagUseCase() {
    return EditBagUseCase_Factory.newEditBagUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SelectProductUseCase getSelectProductUseCase() {
    return SelectProductUseCase_Factory.newSelectProductUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PayPalNormalPayUseCase getPayPalNormalPayUseCase() {
    return PayPalNormalPayUseCase_Factory.newPayPalNormalPayUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PayPalResultUseCase getPayPalResultUseCase() {
    return PayPalResultUseCase_Factory.newPayPalResultUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PayPalQuickUseCase getPayPalQuickUseCase() {
    return PayPalQuickUseCase_Factory.newPayPalQuickUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PayPalPlaceOrderUseCase getPayPalPlaceOrderUseCase() {
    return PayPalPlaceOrderUseCase_Factory.newPayPalPlaceOrderUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like the PayPal getters above, this is resolved only by injectShoppingCartPresenter, not by
   * the presenter's constructor.
   */
  private OceanPayUseCase getOceanPayUseCase() {
    return OceanPayUseCase_Factory.newOceanPayUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OceanPayPreUseCase getOceanPayPreUseCase() {
    return OceanPayPreUseCase_Factory.newOceanPayPreUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BagDeleteVariantUseCase getBagDeleteVariantUseCase() {
    return BagDeleteVariantUseCase_Factory.newBagDeleteVariantUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BagMoveToWishListUseCase getBagMoveToWishListUseCase() {
    return BagMoveToWishListUseCase_Factory.newBagMoveToWishListUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BagSwitchShipUseCase getBagSwitchShipUseCase() {
    return BagSwitchShipUseCase_Factory.newBagSwitchShipUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BagAdjustInventoryUseCase getBagAdjustInventoryUseCase() {
    return BagAdjustInventoryUseCase_Factory.newBagAdjustInventoryUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BagEditnventoryUseCase getBagEditnventoryUseCase() {
    return BagEditnventoryUseCase_Factory.newBagEditnventoryUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the last of the twelve member-injected use cases; changing its argument list means
   * changing every getter, since none share code.
   */
  private ShopCartRecommendedUseCase getShopCartRecommendedUseCase() {
    return ShopCartRecommendedUseCase_Factory.newShopCartRecommendedUseCase(
        getShoppingCartRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructor injection covers only the cart, edit-bag and select-product use cases.
   * injectShoppingCartPresenter then fills the remaining twelve before the presenter is returned,
   * so callers never see a presenter with those members still unset.
   */
  private ShoppingCartPresenter getShoppingCartPresenter() {
    return injectShoppingCartPresenter(
        ShoppingCartPresenter_Factory.newShoppingCartPresenter(
            getShoppingCartUseCase(), getEditBagUseCase(), getSelectProductUseCase()));
  }

  /**
   * Copies the two builder fields into this instance. No null check is repeated here because
   * build() has already enforced it.
   */
  private void initialize(Builder builder) {

    this.shoppingCartActivityModule = builder.shoppingCartActivityModule;
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Leaves the activity untouched, so calling it has no effect; only the fragment overload below
   * sets anything.
   */
  @Override
  public void inject(ShoppingCartActivity shoppingCartActivity) {}

  /**
   * Delegates to injectShoppingCartFragment; the returned fragment is the same object, so the
   * return value is dropped.
   */
  @Override
  public void inject(ShoppingCartFragment shoppingCartFragment) {
    injectShoppingCartFragment(shoppingCartFragment);
  }

  /**
   * Sets the twelve non-constructor use cases one by one, each from a fresh getter call. For
   * example, injectPayPalQuickUseCase receives a new PayPalQuickUseCase wrapping its own new
   * repository. The same presenter object comes back, so the calls can be chained inside
   * getShoppingCartPresenter().
   */
  private ShoppingCartPresenter injectShoppingCartPresenter(
      ShoppingCartPresenter shoppingCartPresenter) {
    ShoppingCartPresenter_MembersInjector.injectPayPalNormalPayUseCase(
        shoppingCartPresenter, getPayPalNormalPayUseCase());
    ShoppingCartPresenter_MembersInjector.injectPayPalResultUseCase(
        shoppingCartPresenter, getPayPalResultUseCase());
    ShoppingCartPresenter_MembersInjector.injectPayPalQuickUseCase(
        shoppingCartPresenter, getPayPalQuickUseCase());
    ShoppingCartPresenter_MembersInjector.injectPayPalPlaceOrderUseCase(
        shoppingCartPresenter, getPayPalPlaceOrderUseCase());
    ShoppingCartPresenter_MembersInjector.injectOceanPayUseCase(
        shoppingCartPresenter, getOceanPayUseCase());
    ShoppingCartPresenter_MembersInjector.injectOceanPayPreUseCase(
        shoppingCartPresenter, getOceanPayPreUseCase());
    ShoppingCartPresenter_MembersInjector.injectDeleteVariantUseCase(
        shoppingCartPresenter, getBagDeleteVariantUseCase());
    ShoppingCartPresenter_MembersInjector.injectMoveToWishListUseCase(
        shoppingCartPresenter, getBagMoveToWishListUseCase());
    ShoppingCartPresenter_MembersInjector.injectSwitchShipUseCase(
        shoppingCartPresenter, getBagSwitchShipUseCase());
    ShoppingCartPresenter_MembersInjector.injectAdjustInventoryUseCase(
        shoppingCartPresenter, getBagAdjustInventoryUseCase());
    ShoppingCartPresenter_MembersInjector.injectBagEditnventoryUseCase(
        shoppingCartPresenter, getBagEditnventoryUseCase());
    ShoppingCartPresenter_MembersInjector.injectShopCartRecommendedUseCase(
        shoppingCartPresenter, getShopCartRecommendedUseCase());
    return shoppingCartPresenter;
  }

  /**
   * Injects the presenter first and the api second. Building the presenter creates fifteen use
   * cases and fifteen data repositories, so each call to inject(ShoppingCartFragment) is
   * relatively heavy. A null api() fails with a NullPointerException after the presenter has
   * already been set.
   */
  private ShoppingCartFragment injectShoppingCartFragment(
      ShoppingCartFragment shoppingCartFragment) {
    ShoppingCartFragment_MembersInjector.injectPresenter(
        shoppingCartFragment, getShoppingCartPresenter());
    ShoppingCartFragment_MembersInjector.injectApi(
        shoppingCartFragment,
        Preconditions.checkNotNull(
            applicationComponent.api(),
            "Cannot return null from a non-@Nullable component method"));
    return shoppingCartFragment;
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build() reports the
   * ones that were never set.
   */
  public static final class Builder {
    private ShoppingCartActivityModule shoppingCartActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module before the application component. If both are missing, the
     * IllegalStateException names only ShoppingCartActivityModule.
     */
    public ShoppingCartComponent build() {
      if (shoppingCartActivityModule == null) {
        throw new IllegalStateException(
            ShoppingCartActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartComponent(this);
    }

    /**
     * Rejects null but does not store the argument; nothing in this component reads an
     * ActivityModule, so calling it changes nothing about the built graph.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument throws a NullPointerException immediately. Calling this again replaces the
     * earlier module, and the last value wins.
     */
    public Builder shoppingCartActivityModule(
        ShoppingCartActivityModule shoppingCartActivityModule) {
      this.shoppingCartActivityModule = Preconditions.checkNotNull(shoppingCartActivityModule);
      return this;
    }

    /**
     * Same rules as the module setter: null is rejected at once, and a repeated call overwrites
     * the stored component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
