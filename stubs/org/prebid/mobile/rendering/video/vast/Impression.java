// Stand-in for Prebid Mobile's (not served) VAST Impression element: a its URL.
package org.prebid.mobile.rendering.video.vast;

public class Impression {
    public String a;
}
