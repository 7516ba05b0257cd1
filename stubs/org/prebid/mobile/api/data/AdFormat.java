// Stand-in for Prebid Mobile's (not served) ad formats.
package org.prebid.mobile.api.data;

public enum AdFormat { BANNER, INTERSTITIAL, NATIVE, VAST }
