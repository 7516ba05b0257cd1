// Stand-in for Prebid's (not served) AppLovin MAX adapter: b(activity, listener) initialises Prebid, a(listener,
// status) reports its initialisation.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import android.app.Activity;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;
import org.prebid.mobile.rendering.sdk.SdkInitializer;

public class PrebidMaxMediationAdapter {
    public static void a(MaxAdapter.OnCompletionListener listener, InitializationStatus status) {
        if (status == InitializationStatus.SUCCEEDED) {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
        } else {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, String.valueOf(status));
        }
    }

    /** Initialises Prebid and reports the outcome to listener. */
    public static void b(Activity activity, MaxAdapter.OnCompletionListener listener) {
        SdkInitializer.init(activity.getApplicationContext(), new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                a(listener, status);
            }
        });
    }
}
