// Stand-in for Prebid Mobile's (not served) VAST creative maker: a(message) reports a failure.
package org.prebid.mobile.rendering.models;

import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.configuration.AdUnitConfiguration;
import org.prebid.mobile.rendering.parser.AdResponseParserVast;

public class CreativeModelsMakerVast {
    public final CreativeModelsMaker.Listener a;
    public AdUnitConfiguration b;
    public AdResponseParserVast c;
    public AdResponseParserVast d;
    public final String loaderIdentifier;

    public CreativeModelsMakerVast(String loaderIdentifier, CreativeModelsMaker.Listener listener) {
        this.loaderIdentifier = loaderIdentifier;
        this.a = listener;
    }

    public void a(String message) {
        a.b(new AdException("SDK internal error", message));
    }
}
