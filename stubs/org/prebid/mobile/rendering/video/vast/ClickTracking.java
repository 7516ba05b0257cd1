// Stand-in for Prebid Mobile's (not served) VAST ClickTracking element: a its URL.
package org.prebid.mobile.rendering.video.vast;

public class ClickTracking {
    public String a;
}
