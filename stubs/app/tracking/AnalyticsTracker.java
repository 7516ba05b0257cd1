// Stand-in for the audience-measurement (consent) SDK's request builder (not served): the JSON body
// of an event batch (addLibraryInfo .. addEvents into request) and of a config request (prepare and
// buildPayload into payload) for one session system. Called members only; it holds what the app
// knows (the session's offer, version and consent, the device's platform) and sends nothing itself.
package app.tracking;

import android.app.Application;
import android.os.Build;

import app.consent.AnalyticsManager;
import app.consent.AnalyticsProvider;
import app.consent.SessionController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker {
    public final Application application;
    public final AnalyticsProvider provider;
    public final Object request = new JSONObject();
    public Object payload;

    public AnalyticsTracker(Application application, AnalyticsProvider provider) {
        this.application = application;
        this.provider = provider;
    }

    private JSONObject body() {
        return (JSONObject) request;
    }

    private SessionController session() {
        return AnalyticsManager.getInstance(provider).getConsentManager();
    }

    public void addLibraryInfo() throws JSONException {
        JSONObject library = new JSONObject();
        library.put("system", provider.id);
        body().put("library", library);
    }

    public void addClientInfo() throws JSONException {
        JSONObject client = new JSONObject();
        client.put("package", application.getPackageName());
        SessionController session = session();
        if (session != null) {
            client.put("offerIdentifier", session.name);
            client.put("version", session.version);
        }
        body().put("client", client);
    }

    public void addDeviceInfo() throws JSONException {
        JSONObject device = new JSONObject();
        device.put("platform", "android");
        device.put("osVersion", Build.VERSION.RELEASE);
        device.put("model", Build.MODEL);
        body().put("device", device);
    }

    public void addUserInfo() throws JSONException {
        JSONObject user = new JSONObject();
        SessionController session = session();
        if (session != null && session.consentResult != null) {
            user.put("consent", session.consentResult);
        }
        body().put("user", user);
    }

    public void addEvents(JSONArray events) throws JSONException {
        body().put("events", events);
    }

    /** A config request carries the library, client and device parts. */
    public void prepare() throws JSONException {
        addLibraryInfo();
        addClientInfo();
        addDeviceInfo();
    }

    public void buildPayload() {
        payload = request;
    }
}
