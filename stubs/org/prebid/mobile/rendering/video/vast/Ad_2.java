// Stand-in for Prebid Mobile's (not served) VAST Ad element: a its InLine, c its id.
package org.prebid.mobile.rendering.video.vast;

public class Ad_2 {
    public InLine a;
    public String c;
}
