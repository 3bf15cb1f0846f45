/*
 * Dagger factory for the AppApi binding. Each get() calls the module's provideAppApi and rejects a
 * null result. create builds the factory around a module, and proxyProvideAppApi calls the module
 * method directly with no null check.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.net.Api.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideAppApi.
 */
public final class ApplicationModule_ProvideAppApiFactory implements Factory<AppApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppApi get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideAppApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAppApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppApiFactory(module);
  }

  public static AppApi proxyProvideAppApi(ApplicationModule instance) {
    return instance.provideAppApi();
  }
}
