// Stand-in for Firebase Performance's (not served) timer: microseconds since it was made.
package com.google.firebase.perf.util;

public class Timer {
    private final long startNanos = System.nanoTime();

    /** Elapsed time in microseconds (the SDK's getDurationMicros). */
    public long a() { return (System.nanoTime() - startNanos) / 1000; }
}
