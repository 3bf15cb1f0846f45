/*
 * Builds the application graph from an ApplicationModule. The Builder checks that the module is
 * set, the constructor wires one provider per binding, and each accessor then reads its provider.
 * Providers that other bindings need are created first and handed into the factories that depend
 * on them. The two inject methods set nothing.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import android.content.Context;

import com.dalvitro.dalvitro.UIThread;
import com.dalvitro.dalvitro.UIThread_Factory;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule_ProvideAppApiFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.dalvitro.dalvitro.utils.MessageUtils;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.data.executor.JobExecutor;
import com.dalvitro.data.executor.JobExecutor_Factory;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application graph. Every binding here is a singleton: each provider is wrapped in
 * DoubleCheck, so the first call creates the instance and later calls, from any thread, return
 * that same instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Filled once by initialize and never reassigned afterwards; the accessors read them without
   * locks and leave the locking to DoubleCheck.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<AppApi> provideAppApiProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each module factory reads builder.applicationModule, which build has already checked is
    // non-null.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    // Must come before provideThreadExecutorProvider, which receives it. Reordering would hand a
    // null provider to that factory.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));
    // Likewise created before the post-execution provider that receives it.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));
    this.provideAppApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppApiFactory.create(builder.applicationModule));
  }

  /**
   * BaseActivity has no injected fields, so there is nothing to set.
   */
  @Override
  public void inject(BaseActivity baseActivity) {}

  /**
   * MessageUtils has no injected fields, so there is nothing to set.
   */
  @Override
  public void inject(MessageUtils messageUtils) {}

  @Override
  public Context context() {
    // The first call runs the module factory; later calls return the cached object.
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    // The ThreadExecutor comes from the module factory, which was given the JobExecutor provider
    // in initialize.
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public AppApi api() {
    return provideAppApiProvider.get();
  }

  /**
   * Collects the application module, which has no default and must be set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Without the module every factory would lack its source, so building fails at once with an
      // IllegalStateException naming the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here with a NullPointerException rather than later at build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
