// Stand-in for Prebid Mobile's (not served) ad error.
package org.prebid.mobile.api.exceptions;

public class AdException extends Exception {
    public static final String INTERNAL_ERROR = "SDK internal error";
    public static final String INIT_ERROR = "Initialization failed";

    public AdException(String type, String message) {
        super(type + ": " + message);
    }
}
