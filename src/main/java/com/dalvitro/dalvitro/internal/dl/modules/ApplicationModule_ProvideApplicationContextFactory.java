/*
 * Dagger factory for the Context binding. Each get() asks the module for the application context
 * and rejects null. create wraps a module, while the proxy method calls the module directly
 * without the check.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideApplicationContext.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // If the module returned null, this throws a NullPointerException with the message rather than
    // injecting null.
    return Preconditions.checkNotNull(module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static Context proxyProvideApplicationContext(ApplicationModule instance) {
    return instance.provideApplicationContext();
  }
}
