package com.dalvitro.dalvitro.internal.dl.modules;

import dagger.Module;

/**
 * Module of the credits and coupons screen. CouponDataRepository is injected through its own
 * constructor, so this module adds no bindings.
 */
@Module
public class CreditAndCouponModule {

    public CreditAndCouponModule() {
    }
}
