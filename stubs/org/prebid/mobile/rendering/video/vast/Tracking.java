// Stand-in for Prebid Mobile's (not served) VAST Tracking element: a the event, b the URL.
package org.prebid.mobile.rendering.video.vast;

public class Tracking {
    public String a;
    public String b;
}
