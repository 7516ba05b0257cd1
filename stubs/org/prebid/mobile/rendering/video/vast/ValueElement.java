// Stand-in for Prebid Mobile's (not served) VAST text elements (resources, click-through, click tracking): a the text.
package org.prebid.mobile.rendering.video.vast;

public class ValueElement {
    public String a;
}
