// Stand-in for Prebid's (not served) AppLovin MAX adapter; a(listener, status) reports Prebid's initialisation.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import org.prebid.mobile.api.data.InitializationStatus;

public class PrebidMaxMediationAdapter {
    public static void a(MaxAdapter.OnCompletionListener listener, InitializationStatus status) {
        if (status == InitializationStatus.SUCCEEDED) {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
        } else {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, String.valueOf(status));
        }
    }
}
