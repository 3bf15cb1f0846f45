/*
 * Dagger component interface for PickDetailActivity; its implementation needs both the
 * ApplicationComponent and a ProductDataModule set on its Builder before build().
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;

import dagger.Component;

/**
 * Graph of the pick (collection) detail screen.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {ProductDataModule.class})
public interface PickDetailComponent {
    void inject(PickDetailActivity pickDetailActivity);
}
