package com.dalvitro.dalvitro;

import dagger.internal.Factory;

/**
 * Dagger factory for UIThread; the component caches the instance.
 */
public final class UIThread_Factory implements Factory<UIThread> {
  private static final UIThread_Factory INSTANCE = new UIThread_Factory();

  @Override
  public UIThread get() {
    return newUIThread();
  }

  public static UIThread_Factory create() {
    return INSTANCE;
  }

  public static UIThread newUIThread() {
    return new UIThread();
  }
}
