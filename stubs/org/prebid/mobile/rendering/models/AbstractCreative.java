// Stand-in for Prebid Mobile's (not served) creative base: b reports tracking events; no ad is
// rendered here, so nothing is sent.
package org.prebid.mobile.rendering.models;

public abstract class AbstractCreative {
    /** Sends a creative's tracking event. */
    public interface EventTracker {
        void a(TrackingEvent.Events event);
    }

    public EventTracker b = event -> { };
}
