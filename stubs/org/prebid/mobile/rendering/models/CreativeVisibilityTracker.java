// Stand-in for Prebid Mobile's (not served) visibility tracker: b() stops it.
package org.prebid.mobile.rendering.models;

import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult;

public class CreativeVisibilityTracker {
    public interface VisibilityTrackerListener {
        void a(VisibilityTrackerResult result);
    }

    /** Stops tracking. */
    public void b() {
    }
}
