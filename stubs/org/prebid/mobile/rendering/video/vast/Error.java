// Stand-in for Prebid Mobile's (not served) VAST Error element: a its URL.
package org.prebid.mobile.rendering.video.vast;

public class Error {
    public String a;
}
