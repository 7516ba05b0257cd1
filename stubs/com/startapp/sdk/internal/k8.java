// Stand-in for a StartApp (not served) internal task: nothing is loaded, so each step does nothing.
package com.startapp.sdk.internal;

public class k8 {
    public void c() {}

    public void b(boolean enabled) {}
}
