// Stand-in for Prebid Mobile's (not served) initialisation callback.
package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.data.InitializationStatus;

public interface SdkInitializationListener {
    default void onInitializationComplete(InitializationStatus status) {
        g(status);
    }

    /** The completion callback under R8's short name, which some implementers override instead. */
    default void g(InitializationStatus status) {
    }
}
