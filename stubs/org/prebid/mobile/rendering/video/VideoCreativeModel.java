// Stand-in for Prebid Mobile's (not served) video creative model; fields under R8's short names.
package org.prebid.mobile.rendering.video;

import java.util.ArrayList;
import java.util.HashMap;
import org.prebid.mobile.configuration.AdUnitConfiguration;
import org.prebid.mobile.rendering.models.CreativeModel;
import org.prebid.mobile.rendering.networking.tracking.TrackingManager;
import org.prebid.mobile.rendering.video.vast.AdVerifications;

public class VideoCreativeModel extends CreativeModel {
    /** Tracking URLs per video event. */
    public HashMap<VideoAdEvent.Event, ArrayList<String>> l = new HashMap<>();
    /** Media file URL. */
    public String m;
    /** Duration and skip offset in milliseconds. */
    public long n;
    public long o;
    /** Click-through URL. */
    public String p;
    public AdVerifications q;

    public VideoCreativeModel(TrackingManager trackingManager, OmEventTracker omEventTracker, AdUnitConfiguration config) {
        super(trackingManager, omEventTracker, config);
    }
}
