/*
 * Dagger factory for the PostExecutionThread binding. Each get() takes a UIThread from its
 * provider, passes it to the module's providePostExecutionThread and rejects a null result. create
 * wires a module and a provider together. The proxy method takes an already built UIThread and
 * skips the null check.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.dalvitro.UIThread;
import com.garrivan.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.providePostExecutionThread.
 */
public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  /**
   * Supplies the UIThread argument; it is asked once per get().
   */
  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The provider is called before the module, so a failure while building UIThread surfaces
    // here.
    return Preconditions.checkNotNull(module.providePostExecutionThread(uiThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePostExecutionThreadFactory create(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  /**
   * The caller supplies the UIThread and is responsible for handling a null return.
   */
  public static PostExecutionThread proxyProvidePostExecutionThread(ApplicationModule instance, UIThread uiThread) {
    return instance.providePostExecutionThread(uiThread);
  }
}
