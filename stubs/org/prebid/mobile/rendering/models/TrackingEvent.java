// Stand-in for Prebid Mobile's (not served) tracking event names.
package org.prebid.mobile.rendering.models;

public class TrackingEvent {
    public enum Events { IMPRESSION, CLICK }
}
