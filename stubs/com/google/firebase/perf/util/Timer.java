// Stand-in for Firebase Performance's (not served) timer: microseconds since it was made.
package com.google.firebase.perf.util;

public class Timer {
    private final long startNanos;

    public Timer() { startNanos = System.nanoTime(); }

    /** A timer restored from a parcel: its wall-clock start and its high-resolution start (µs). */
    public Timer(long wallClockMicros, long highResMicros) { startNanos = highResMicros * 1000; }

    /** Elapsed time in microseconds (the SDK's getDurationMicros). */
    public long a() { return (System.nanoTime() - startNanos) / 1000; }
}
