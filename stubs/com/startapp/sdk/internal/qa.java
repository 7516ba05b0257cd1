// Stand-in for a StartApp (not served) internal step that reads an input method's info: no ad SDK
// runs here, so nothing is read or done.
package com.startapp.sdk.internal;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public final class qa {
    private qa() {}

    public static void a(InputMethodManager manager, InputMethodInfo info) {}
}
