// Stand-in for Prebid Mobile's (not served) creative model; fields under R8's short names.
package org.prebid.mobile.rendering.models;

import java.util.ArrayList;
import java.util.HashMap;
import org.prebid.mobile.configuration.AdUnitConfiguration;
import org.prebid.mobile.rendering.networking.tracking.TrackingManager;
import org.prebid.mobile.rendering.video.OmEventTracker;

public class CreativeModel {
    /** The ad unit configuration. */
    public AdUnitConfiguration a;
    /** Width and height. */
    public int b;
    public int c;
    /** The HTML markup. */
    public String d;
    /** Tracking URLs per event. */
    public HashMap<TrackingEvent.Events, ArrayList<String>> e = new HashMap<>();
    public boolean i;
    /** The click URL. */
    public String j;
    /** Whether this is a companion (or has one). */
    public boolean k;
    public final TrackingManager trackingManager;
    public final OmEventTracker omEventTracker;

    public CreativeModel(TrackingManager trackingManager, OmEventTracker omEventTracker, AdUnitConfiguration config) {
        this.trackingManager = trackingManager;
        this.omEventTracker = omEventTracker;
        this.a = config;
    }
}
