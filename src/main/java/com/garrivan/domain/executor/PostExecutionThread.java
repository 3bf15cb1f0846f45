package com.garrivan.domain.executor;

import io.reactivex.Scheduler;

/**
 * The thread that use case results are delivered on (the UI thread in the app).
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
