// Stand-in for Prebid Mobile's (not served) VAST Companion element: a width, b height, c static, d iframe and
// e HTML resource, f click-through, g click tracking, h tracking events.
package org.prebid.mobile.rendering.video.vast;

import java.util.ArrayList;

public class Companion {
    public String a;
    public String b;
    public ValueElement c;
    public ValueElement d;
    public ValueElement e;
    public ValueElement f;
    public ValueElement g;
    public ArrayList<Tracking> h;
}
