// Replaces the maker's helper library com.common.core (not served): a shared background thread pool.
package com.common.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ThreadPool {

    private static ExecutorService sExecutor;

    private static synchronized ExecutorService executor() {
        if (sExecutor == null) {
            sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "ThreadPool");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return sExecutor;
    }

    public static Future<?> submit(Runnable runnable) {
        return executor().submit(runnable);
    }
}
