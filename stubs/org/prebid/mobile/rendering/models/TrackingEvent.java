// Stand-in for Prebid Mobile's (not served) creative tracking events.
package org.prebid.mobile.rendering.models;

public class TrackingEvent {
    public enum Events { DEFAULT, IMPRESSION, CLICK, LOADED, ERROR }
}
