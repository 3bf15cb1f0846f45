package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.CreditAndCouponModule;
import com.dalvitro.dalvitro.view.fragment.CouponsFragment;

import dagger.Component;

/**
 * Graph of the credits and coupons screen; its fragments fetch it from the activity.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {CreditAndCouponModule.class})
public interface CreditAndCouponComponent {
    void inject(CouponsFragment couponsFragment);
}
