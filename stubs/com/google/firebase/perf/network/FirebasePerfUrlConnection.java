// Stand-in for Firebase Performance's URLConnection wrapper (not served here): the connection is handed back unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) { return connection; }
}
