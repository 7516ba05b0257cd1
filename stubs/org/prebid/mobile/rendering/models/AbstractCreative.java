// Stand-in for Prebid Mobile's (not served) creative base: b reports tracking events, c its model
// (with the tracker g), g its view; no ad is rendered here, so nothing is sent.
package org.prebid.mobile.rendering.models;

public abstract class AbstractCreative {
    /** Sends a creative's tracking event. */
    public interface EventTracker {
        void a(TrackingEvent.Events event);
    }

    public EventTracker b = event -> { };
    public Model c = new Model();
    public Object g;

    public static class Model {
        public Tracker g = new Tracker();
    }

    public static class Tracker {
        /** Would report the impression; no ad is shown here. */
        public void c() {
        }
    }
}
