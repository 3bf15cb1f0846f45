package com.dalvitro.dalvitro.internal.dl.modules;

import dagger.Module;

/**
 * Module of the support ticket screens. TicketDataRepository is injected through its own
 * constructor, so this module adds no bindings.
 */
@Module
public class TicketModule {

    public TicketModule() {
    }
}
