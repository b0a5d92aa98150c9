/*
 * Shares one cached thread pool: each task reuses an idle thread or gets a new one. There is no
 * bound on threads and no ordering between tasks.
 */
package com.telderia.cms.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the CMS requests on worker threads, off the caller's thread.
 */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void start(Runnable runnable) {
        pool.execute(runnable);
    }
}
