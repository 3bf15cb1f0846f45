/*
 * Dagger component for the search screen. It injects SearchActivity from SearchModule's hot search
 * binding together with whatever ApplicationComponent exposes.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.SearchModule;
import com.dalvitro.dalvitro.view.activity.SearchActivity;

import dagger.Component;

/**
 * Graph of the search screen.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {SearchModule.class})
public interface SearchActivityComponent {
    // Fills the activity's injectable members, which must happen before the activity uses any of
    // them.
    void inject(SearchActivity searchActivity);
}
