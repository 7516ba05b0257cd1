// Stand-in for Prebid Mobile's (not served) Open Measurement event tracker.
package org.prebid.mobile.rendering.video;

public class OmEventTracker {
}
