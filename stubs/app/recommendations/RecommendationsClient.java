// Stand-in for Outbrain's recommendations fetch (the Outbrain SDK is not served): there is no
// recommendations service here, so no request is answered and the row stays empty.
package app.recommendations;

import app.ads.AdRequest;

public final class RecommendationsClient {
    private RecommendationsClient() {}

    public static void fetch(AdRequest request, Object listener) {
    }
}
