/*
 * Dagger component for one shopping cart screen, combining the cart repository and Activity
 * bindings with what ApplicationComponent exposes. The activity and its fragment are injected from
 * the same component, so they share its @PerActivity instances.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;

import dagger.Component;

/**
 * Graph of the shopping cart screen; its fragment fetches it from the activity.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {ShoppingCartActivityModule.class, ActivityModule.class})
public interface ShoppingCartComponent {
    void inject(ShoppingCartActivity shoppingCartActivity);

    // The fragment uses the activity's component rather than its own, so a per-activity binding
    // resolves to the same object in both.
    void inject(ShoppingCartFragment shoppingCartFragment);
}
