// Stand-in for Prebid Mobile's (not served) VAST Extensions element: a the extensions.
package org.prebid.mobile.rendering.video.vast;

import java.util.ArrayList;

public class Extensions {
    public ArrayList<Extension> a;
}
