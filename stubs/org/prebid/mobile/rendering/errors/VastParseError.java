// Stand-in for Prebid Mobile's (not served) VAST parse error.
package org.prebid.mobile.rendering.errors;

public class VastParseError extends Exception {
    public VastParseError(String message) {
        super(message);
    }
}
