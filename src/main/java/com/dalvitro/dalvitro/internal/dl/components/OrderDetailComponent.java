/*
 * Dagger component interface for OrderDetailActivity, drawing on ApplicationComponent's exposed
 * bindings and on OrderModule; inject fills the activity's @Inject members.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;

import dagger.Component;

/**
 * Graph of the order detail screen.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {OrderModule.class})
public interface OrderDetailComponent {
    void inject(OrderDetailActivity orderDetailActivity);
}
