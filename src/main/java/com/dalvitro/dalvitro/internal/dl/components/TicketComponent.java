/*
 * Dagger component for the suggestion screen. It injects SuggestionActivity from TicketModule
 * together with what ApplicationComponent exposes.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.TicketModule;
import com.dalvitro.dalvitro.view.activity.SuggestionActivity;

import dagger.Component;

/**
 * Graph of the suggestion (support ticket) screen.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {TicketModule.class})
public interface TicketComponent {
    // Must run before the activity touches any injected member.
    void inject(SuggestionActivity suggestionActivity);
}
