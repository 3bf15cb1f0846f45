package com.dalvitro.dalvitro.internal.dl;

/**
 * Implemented by activities that own a Dagger component, so that their fragments can fetch it and
 * inject themselves.
 */
public interface HasComponent<C> {
    C getComponent();
}
