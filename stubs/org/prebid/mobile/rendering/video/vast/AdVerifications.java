// Stand-in for Prebid Mobile's (not served) VAST AdVerifications element.
package org.prebid.mobile.rendering.video.vast;

public class AdVerifications {
}
