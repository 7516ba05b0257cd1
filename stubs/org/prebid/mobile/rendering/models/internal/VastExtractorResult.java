// Stand-in for Prebid Mobile's (not served) VAST extraction result: a loader id, b error, c the two parsers.
package org.prebid.mobile.rendering.models.internal;

import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.rendering.parser.AdResponseParserVast;

public class VastExtractorResult {
    public String a;
    public AdException b;
    public AdResponseParserVast[] c;
}
