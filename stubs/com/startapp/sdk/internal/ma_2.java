// Stand-in for a StartApp (not served) internal under R8's name ma_2: a(owner, error) handles a failure; nothing is reported.
package com.startapp.sdk.internal;

public class ma_2 {
    public static Object a(ma_2 owner, Throwable error) {
        return null;
    }
}
