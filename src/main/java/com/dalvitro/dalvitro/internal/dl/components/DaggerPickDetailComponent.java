/*
 * Builds what PickDetailActivity needs from two inputs: a ProductDataModule and the
 * ApplicationComponent. The Builder collects both and build() rejects a missing one, then the
 * constructor copies them into fields. inject() then creates a ProductDataRepository on the
 * application context and a LikeProductUseCase. That use case is built from the module's
 * repository and the two executors taken from the application component.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity_MembersInjector;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graph of the pick detail screen. Nothing is cached: every inject call creates a
 * new repository and a new like use case.
 */
public final class DaggerPickDetailComponent implements PickDetailComponent {
  /**
   * Supplies the context and both executors, and is asked again on every inject call rather than
   * once at construction.
   */
  private ApplicationComponent applicationComponent;

  private ProductDataModule productDataModule;

  private DaggerPickDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dagger's checkNotNull throws a NullPointerException carrying this message if the module hands
   * back null, so the failure surfaces during inject.
   */
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(
        productDataModule.provideProductRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Created with new rather than through the module, so the activity's repository is a different
   * object from the one inside the like use case.
   */
  private ProductDataRepository getProductDataRepository() {
    return new ProductDataRepository(
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private LikeProductUseCase getLikeProductUseCase() {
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
  public void inject(PickDetailActivity pickDetailActivity) {
    injectPickDetailActivity(pickDetailActivity);
  }

  /**
   * Both values are created here on each call, so injecting the same activity twice replaces its
   * fields with fresh objects.
   */
  private PickDetailActivity injectPickDetailActivity(PickDetailActivity instance) {
    PickDetailActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    PickDetailActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  public static final class Builder {
    private ProductDataModule productDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input was set the exception names
     * ProductDataModule.
     */
    public PickDetailComponent build() {
      if (productDataModule == null) {
        throw new IllegalStateException(ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPickDetailComponent(this);
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      // A null argument fails here with a NullPointerException, before build() is ever reached.
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
