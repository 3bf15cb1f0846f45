/*
 * execute() hands each Runnable to a ThreadPoolExecutor whose core and maximum sizes are both
 * three. A fourth task running at the same time does not start a new thread: it waits in the
 * LinkedBlockingQueue until one of the three threads is free.
 */
package com.dalvitro.data.executor;

import com.garrivan.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's ThreadExecutor: a pool of three background threads ("job_0", "job_1", ...) with an
 * unbounded queue, shared by every use case.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public JobExecutor() {
        this.threadPoolExecutor = new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        this.threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public synchronized Thread newThread(Runnable runnable) {
            // synchronized stops two pool threads from getting the same number; counter++ hands
            // out the old value first, so the first thread is job_0.
            return new Thread(runnable, "job_" + counter++);
        }
    }
}
