// Stand-in for Prebid Mobile's (not served) initialiser: there is no bid server to check, so it reports success on the main thread.
package org.prebid.mobile.rendering.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public final class SdkInitializer {
    private SdkInitializer() {}

    public static void init(Context context, SdkInitializationListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(InitializationStatus.SUCCEEDED));
    }
}
