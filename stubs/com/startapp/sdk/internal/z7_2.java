// Stand-in for a StartApp (not served) internal helper: nothing is loaded, so its steps do nothing.
package com.startapp.sdk.internal;

public class z7_2 {
    public static void a(z7_2 target) {}

    public static void a(boolean enabled) {}
}
