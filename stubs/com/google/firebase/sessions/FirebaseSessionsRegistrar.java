// Stand-in for Firebase Sessions' component registrar (not served): no session events are sent
// here, so the components it builds are plain placeholders.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {}

    public static Object a(Object container) {
        return new Object();
    }

    public static Object b(Object container) {
        return new Object();
    }
}
