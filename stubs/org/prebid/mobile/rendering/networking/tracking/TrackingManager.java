// Stand-in for Prebid Mobile's (not served) tracking manager; c() is the shared instance.
package org.prebid.mobile.rendering.networking.tracking;

public class TrackingManager {
    private static final TrackingManager INSTANCE = new TrackingManager();

    public static TrackingManager c() {
        return INSTANCE;
    }
}
