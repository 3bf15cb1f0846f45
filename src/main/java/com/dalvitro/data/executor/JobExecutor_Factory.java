package com.dalvitro.data.executor;

import dagger.internal.Factory;

/**
 * Dagger factory for JobExecutor; get() builds a new pool each time, the component caches it.
 */
public final class JobExecutor_Factory implements Factory<JobExecutor> {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  @Override
  public JobExecutor get() {
    return newJobExecutor();
  }

  public static JobExecutor_Factory create() {
    return INSTANCE;
  }

  public static JobExecutor newJobExecutor() {
    return new JobExecutor();
  }
}
