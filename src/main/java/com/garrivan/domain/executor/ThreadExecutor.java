package com.garrivan.domain.executor;

import java.util.concurrent.Executor;

/**
 * The executor that use cases run their requests on, off the UI thread.
 */
public interface ThreadExecutor extends Executor {
}
