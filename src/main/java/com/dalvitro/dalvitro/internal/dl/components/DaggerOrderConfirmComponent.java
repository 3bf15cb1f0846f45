/*
 * Supplies the order confirmation activity with a presenter. The presenter is constructed from a
 * product list use case and an order confirm use case, then receives a like use case. All three
 * draw their repositories from the single OrderModule and their threads from the application
 * component. The Builder requires both the module and the application component, and initialize
 * copies them into fields that the getters read on every inject call.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.OrderModule;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.OrderConfirmPresenter;
import com.dalvitro.dalvitro.view.presenter.OrderConfirmPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.OrderConfirmPresenter_MembersInjector;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.interactor.OrderConfirmUseCase;
import com.garrivan.domain.interactor.OrderConfirmUseCase_Factory;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductListUseCase_Factory;
import com.garrivan.domain.repository.OrderRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graph of the order confirmation screen. Nothing is cached: every inject call
 * creates a new presenter with new use cases and repositories.
 */
public final class DaggerOrderConfirmComponent implements OrderConfirmComponent {
  private ApplicationComponent applicationComponent;

  /**
   * Supplies both the product repository and the order repository, and each getter calls it anew.
   */
  private OrderModule orderModule;

  private DaggerOrderConfirmComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called twice per injection, once for the product list use case and once for the like use case,
   * so the module is asked twice.
   */
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(
        orderModule.provideProductRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private OrderRepository getOrderRepository() {
    return Preconditions.checkNotNull(
        orderModule.provideOrderRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProductListUseCase getProductListUseCase() {
    return ProductListUseCase_Factory.newProductListUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only use case built on the order repository.
   */
  private OrderConfirmUseCase getOrderConfirmUseCase() {
    return OrderConfirmUseCase_Factory.newOrderConfirmUseCase(
        getOrderRepository(),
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
   * The like use case is set after the constructor has run.
   */
  private OrderConfirmPresenter getOrderConfirmPresenter() {
    // Arguments are evaluated left to right: the product repository, then the order repository,
    // then, after the constructor, a second product repository for the like use case. A null from
    // any of them throws NullPointerException before the activity field is set.
    return injectOrderConfirmPresenter(
        OrderConfirmPresenter_Factory.newOrderConfirmPresenter(
            getProductListUseCase(), getOrderConfirmUseCase()));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.orderModule = builder.orderModule;
  }

  @Override
  public void inject(OrderConfirmActivity orderConfirmActivity) {
    injectOrderConfirmActivity(orderConfirmActivity);
  }

  private OrderConfirmActivity injectOrderConfirmActivity(OrderConfirmActivity instance) {
    // The activity's field is written only after the presenter is fully built and injected.
    OrderConfirmActivity_MembersInjector.injectOrderConfirmPresenter(instance, getOrderConfirmPresenter());
    return instance;
  }

  private OrderConfirmPresenter injectOrderConfirmPresenter(OrderConfirmPresenter instance) {
    OrderConfirmPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  public static final class Builder {
    private OrderModule orderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input is set the error names OrderModule. No
     * default module is created, so callers must always pass one.
     */
    public OrderConfirmComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderConfirmComponent(this);
    }

    public Builder orderModule(OrderModule orderModule) {
      // Null throws NullPointerException at once rather than at build().
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
