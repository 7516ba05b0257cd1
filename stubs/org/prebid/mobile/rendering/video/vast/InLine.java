// Stand-in for Prebid Mobile's (not served) VAST InLine element: a error, c creatives, d extensions, e verifications.
package org.prebid.mobile.rendering.video.vast;

import java.util.ArrayList;

public class InLine {
    public Error a;
    public ArrayList<Creative> c;
    public Extensions d;
    public AdVerifications e;
}
