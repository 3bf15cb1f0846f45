/*
 * Supplies the order detail activity with the application's API and a presenter. The presenter
 * gets the API, a product list use case built on OrderModule's product repository, and the two
 * threads from the application component. The Builder requires both inputs, and initialize copies
 * them into fields that are read at inject time.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.OrderModule;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter;
import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter_Factory;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductListUseCase_Factory;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graph of the order detail screen. Nothing is cached: every inject call creates a
 * new presenter with a new use case and repository.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private ApplicationComponent applicationComponent;

  /**
   * Only its product repository is used here. provideProductRepository is called once per
   * injection.
   */
  private OrderModule orderModule;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(
        orderModule.provideProductRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProductListUseCase getProductListUseCase() {
    return ProductListUseCase_Factory.newProductListUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter takes the executor and post-execution thread directly as well as through its use
   * case, so each is read twice per injection. api() is likewise read twice, once here and once
   * for the activity.
   */
  private OrderDetailPresenter getOrderDetailPresenter() {
    return OrderDetailPresenter_Factory.newOrderDetailPresenter(
        Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"),
        getProductListUseCase(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.orderModule = builder.orderModule;
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // The API is set on the activity before the presenter is built. If building the presenter
    // throws, the activity keeps its API but gets no presenter.
    OrderDetailActivity_MembersInjector.injectApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailActivity_MembersInjector.injectOrderDetailPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderModule orderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. The module is checked first, so its name appears in the error
     * when neither is set.
     */
    public OrderDetailComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderModule(OrderModule orderModule) {
      // Null is rejected here with NullPointerException, before build() can report a missing
      // module.
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
