// Stand-in for Prebid Mobile's (not served) MRAID resize handler: only its close view (f).
package org.prebid.mobile.rendering.mraid.methods;

public class MraidResize {
    /** The close button shown over a resized ad. */
    public android.view.View f;
}
