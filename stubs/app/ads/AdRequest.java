// Stand-in for Outbrain's recommendations request (OBRequest; the Outbrain SDK is not served): the
// page URL and widget id to fetch recommendations for.
package app.ads;

public final class AdRequest {
    public final int index;
    public String url;
    public String widgetId;

    public AdRequest(int index) {
        this.index = index;
    }
}
