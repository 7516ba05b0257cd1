// Stand-in for Firebase A/B Testing's component registrar (not served): no experiments exist here,
// so the component it builds is a plain placeholder.
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    private AbtRegistrar() {}

    public static Object a(Object container) {
        return new Object();
    }
}
