// Stand-in for Prebid Mobile's (not served) bid creative maker: a its listener, c the configuration.
package org.prebid.mobile.rendering.models;

import org.prebid.mobile.configuration.AdUnitConfiguration;

public class CreativeModelMakerBids {
    public CreativeModelsMaker.Listener a;
    public AdUnitConfiguration c;
}
