// Stand-in for Prebid Mobile's (not served) video creative: i its event tracker, h its visibility tracker.
package org.prebid.mobile.rendering.video;

import org.prebid.mobile.rendering.models.AbstractCreative;
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker;

public class VideoCreative extends AbstractCreative {
    public EventTracker i = new EventTracker();
    public CreativeVisibilityTracker h;

    /** Tracks video events. */
    public static class EventTracker {
        public void b(VideoAdEvent.Event event) {
        }
    }
}
