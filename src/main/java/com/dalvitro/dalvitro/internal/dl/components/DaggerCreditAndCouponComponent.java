/*
 * Injects a CouponsFragment with a coupon repository and the application's API. Both are fetched
 * from the application component at inject time, not at build time. The Builder takes that
 * component, build() refuses to proceed without it, and initialize copies it into the field that
 * every later inject call reads.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.CreditAndCouponModule;
import com.dalvitro.dalvitro.view.fragment.CouponsFragment;
import com.dalvitro.dalvitro.view.fragment.CouponsFragment_MembersInjector;
import com.dalvitro.data.repository.CouponDataRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graphs of the credits and coupons fragments: a new CouponDataRepository on every
 * inject call, and the application's AppApi.
 */
public final class DaggerCreditAndCouponComponent implements CreditAndCouponComponent {
  /**
   * Set once from the builder. context() and api() are queried on it during each inject call, so a
   * null from either shows up only then, as a NullPointerException carrying the message text.
   */
  private ApplicationComponent applicationComponent;

  private DaggerCreditAndCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository is built around the application context. A null context fails here, before
   * anything is written to the fragment.
   */
  private CouponDataRepository getCouponDataRepository() {
    return new CouponDataRepository(
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(CouponsFragment couponsFragment) {
    injectCouponsFragment(couponsFragment);
  }

  private CouponsFragment injectCouponsFragment(CouponsFragment instance) {
    // The repository is set first. If api() then returns null, the fragment is left with its
    // repository set and no API.
    CouponsFragment_MembersInjector.injectCouponRepository(instance, getCouponDataRepository());
    CouponsFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Calling build() again returns another component that shares the same application component.
     */
    public CreditAndCouponComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreditAndCouponComponent(this);
    }

    /**
     * Nothing in this component uses its bindings; the module is checked for null and dropped.
     */
    @Deprecated
    public Builder creditAndCouponModule(CreditAndCouponModule creditAndCouponModule) {
      Preconditions.checkNotNull(creditAndCouponModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
