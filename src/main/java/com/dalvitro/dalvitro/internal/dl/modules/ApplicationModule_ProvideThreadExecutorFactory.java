/*
 * Dagger factory for the ThreadExecutor binding. Each get() takes a JobExecutor from its provider,
 * passes it to the module's provideThreadExecutor and rejects null. create wires a module and a
 * provider together. The proxy method takes a ready JobExecutor and skips the null check.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.executor.JobExecutor;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideThreadExecutor.
 */
public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  /**
   * Supplies the JobExecutor argument; it is asked once per get().
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The provider is called before the module, so any failure building JobExecutor appears at
    // this call.
    return Preconditions.checkNotNull(module.provideThreadExecutor(jobExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideThreadExecutorFactory create(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  /**
   * The caller supplies the executor and handles a null return itself.
   */
  public static ThreadExecutor proxyProvideThreadExecutor(ApplicationModule instance, JobExecutor jobExecutor) {
    return instance.provideThreadExecutor(jobExecutor);
  }
}
