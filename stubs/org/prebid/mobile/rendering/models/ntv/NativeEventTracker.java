// Stand-in for Prebid Mobile's (not served) native event tracker types.
package org.prebid.mobile.rendering.models.ntv;

public class NativeEventTracker {
    public enum EventType { IMPRESSION, OMID }
}
