// Stand-in for Firebase's shared executors (not served): a = background, b = blocking,
// c = lite executor, each made once on first get().
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    /** A lazily made executor. */
    public static final class Lazy {
        private final int threads;
        private ScheduledExecutorService executor;

        Lazy(int threads) {
            this.threads = threads;
        }

        public synchronized ScheduledExecutorService get() {
            if (executor == null) executor = Executors.newScheduledThreadPool(threads);
            return executor;
        }
    }

    public static final Lazy a = new Lazy(Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final Lazy b = new Lazy(4);
    public static final Lazy c = new Lazy(1);

    private ExecutorsRegistrar() {}
}
