// Stand-in for Prebid Mobile's (not served) VAST Extension element: a its ad verifications.
package org.prebid.mobile.rendering.video.vast;

public class Extension {
    public AdVerifications a;
}
