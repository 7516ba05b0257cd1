// Stand-in for Prebid Mobile's (not served) bid request result codes.
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS, INVALID_ACCOUNT_ID, INVALID_CONFIG_ID, INVALID_SIZE, INVALID_CONTEXT, INVALID_AD_OBJECT,
    NETWORK_ERROR, TIMEOUT, NO_BIDS, PREBID_SERVER_ERROR, INVALID_HOST_URL, SDK_INTERNAL_ERROR
}
