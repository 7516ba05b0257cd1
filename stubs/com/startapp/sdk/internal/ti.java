// Stand-in for a StartApp (not served) internal task: nothing is loaded, so it does nothing.
package com.startapp.sdk.internal;

public class ti {
    public void a() {}
}
