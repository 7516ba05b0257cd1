// Stand-in for Prebid Mobile's (not served) creative: b its tracking, g its view.
package org.prebid.mobile.rendering.models;

import android.view.View;

public abstract class AbstractCreative {
    public CreativeTracking b = new CreativeTracking();
    public View g;

    /** Tracks creative events. */
    public static class CreativeTracking {
        public void a(TrackingEvent.Events event) {
        }
    }
}
