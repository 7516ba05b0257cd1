// Stand-in for Prebid Mobile's (not served) VAST Creative element: b its companions.
package org.prebid.mobile.rendering.video.vast;

import java.util.ArrayList;

public class Creative {
    public ArrayList<Companion> b;
}
