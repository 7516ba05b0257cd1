// Stand-in for a StartApp (not served) internal callback under R8's name r7: a(value) maps a value, run() runs it.
package com.startapp.sdk.internal;

public interface r7 extends Runnable {
    Object a(Object value);
}
