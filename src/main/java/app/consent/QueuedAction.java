/*
 * Performs queue work for a SessionController, chosen by an action code: 0 puts a batch of events
 * back into the queue, 1 attaches consent data to a tracking event, and any other code filters
 * that event against the config and stores it. Code 1 wraps the event in a TypedHolder and
 * dispatches code 2 with the same reenqueue flag, so consent data is in place before filtering.
 * The reenqueue flag decides whether, and how, a send is requested afterwards.
 */
package app.consent;

import android.app.Application;

import java.io.File;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.Quota;
import app.bridge.TaggedHolder2;
import app.core2.TypedHolder;

public final class QueuedAction extends SafeTask {
    public final int action;
    public final SessionController controller;
    public final Object payload;
    /**
     * In code 0, a send is requested after persisting only when this is set; in code 2, it becomes
     * the first argument to requestSend.
     */
    public final boolean reenqueue;

    public QueuedAction(SessionController sessionController, Object obj, boolean z, int i) {
        super();
        this.action = i;
        this.controller = sessionController;
        this.payload = obj;
        this.reenqueue = z;
    }

    @Override
    public final void execute() {
        String str = null;
        boolean z = this.reenqueue;
        int i = 0;
        Object obj = this.payload;
        SessionController sessionController = this.controller;
        switch (this.action) {
            case 0: {
                // Put events back into the queue and persist it.
                JSONArray jSONArray2 = (JSONArray) obj;
                // An empty batch skips the merge but still rewrites the cache and clears network.
                if (jSONArray2.length() > 0) {
                    sessionController.events.length();
                    jSONArray2.length();
                    // The returned events are passed to mergeArrays ahead of the current in-memory
                    // events.
                    sessionController.events = TrackScrollCoroutine.mergeArrays(jSONArray2, sessionController.events);
                    sessionController.events.length();
                    sessionController.events.toString();
                }
                TaggedHolder2 taggedHolder2 = sessionController.store;
                if (taggedHolder2 != null) {
                    JSONArray jSONArray3 = sessionController.events;
                    SdkConfig sdkConfig = sessionController.config;
                    if (jSONArray3 != null) {
                        // Same write as ControllerAction 1: filterByAge with cacheDuration when a
                        // config exists, otherwise the whole array.
                        TrackScrollCoroutine.writeWithChecksum((File) taggedHolder2.primary, (sdkConfig != null ? TrackScrollCoroutine.filterByAge(jSONArray3, sdkConfig.cacheDuration) : jSONArray3).toString());
                    }
                    // The secondary cache is deleted once the primary file holds the merged queue.
                    if (((File) sessionController.store.secondary).exists()) {
                        File file = (File) sessionController.store.secondary;
                        if (file.exists()) {
                            TrackScrollCoroutine.deleteCacheFiles(file);
                        }
                    }
                }
                sessionController.network = null;
                // EventDispatchTask sets this flag only for IOException or AssertionError failures
                // with retryOnFailure on.
                if (!z) {
                    return;
                }
                sessionController.requestSend(true, false);
                return;
            }
            case 1: {
                Application application = sessionController.app;
                AnalyticsProvider analyticsProvider = AnalyticsProvider.SZM;
                AnalyticsProvider analyticsProvider2 = sessionController.origin;
                // Only SZM carries consent data. With enabled set, it uses consentResult, falling
                // back to consentBits when null, and the controller's status. With enabled off, it
                // uses consentBits and status 1. Other providers get null and 0.
                if (analyticsProvider2 == analyticsProvider) {
                    if (sessionController.enabled) {
                        str = sessionController.consentResult;
                        if (str == null) {
                            str = sessionController.consentBits;
                        }
                    } else {
                        str = sessionController.consentBits;
                    }
                }
                if (analyticsProvider2 == analyticsProvider) {
                    if (sessionController.enabled) {
                        i = sessionController.status;
                    } else {
                        i = 1;
                    }
                }
                TrackingEvent trackingEvent = (TrackingEvent) obj;
                trackingEvent.application = application;
                TypedHolder typedHolder = new TypedHolder(trackingEvent, str, i);
                sessionController.dispatch(new QueuedAction(sessionController, typedHolder, z, 2));
                return;
            }
            default: {
                boolean z2 = sessionController.sending;
                TypedHolder typedHolder2 = (TypedHolder) obj;
                AnalyticsProvider analyticsProvider3 = sessionController.origin;
                // Events arriving before sending is switched on are dropped without being queued.
                if (!z2) {
                    analyticsProvider3.toString();
                    HashSet listeners = DebugLog.loggedMessages;
                    boolean debugMode = AnalyticsManager.debugMode;
                    return;
                }
                SdkConfig sdkConfig2 = sessionController.config;
                String str2 = (String) typedHolder2.primary;
                String str3 = (String) typedHolder2.secondary;
                JSONObject activeEvents = sdkConfig2.activeEvents;
                // With no activeEvents in the config, nothing is permitted, and the event is
                // dropped.
                if (activeEvents != null) {
                    // An event is allowed when its entry lists "*" or the given value.
                    boolean permitted = false;
                    try {
                        // getJSONArray throws for a missing key or a non-array value, which counts
                        // as not permitted. For example, entries ["view","*"] permit any secondary
                        // value.
                        JSONArray allowed = activeEvents.getJSONArray(str2);
                        if (allowed != null) {
                            // i still holds its initial 0 in this branch, so the scan starts at
                            // the first entry.
                            for (; i < allowed.length(); i++) {
                                String entry = allowed.getString(i);
                                if (entry.equals("*") || entry.equals(str3)) {
                                    permitted = true;
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        permitted = false;
                    }
                    if (permitted) {
                        boolean offlineMode = sessionController.config.offlineMode;
                        JSONObject jSONObject = (JSONObject) typedHolder2.tertiary;
                        // Offline mode stores the event in every case and persists the queue
                        // through ControllerAction 1.
                        if (offlineMode) {
                            sessionController.events.put(jSONObject);
                            sessionController.dispatch(new ControllerAction(sessionController, 1));
                            DebugLog.logEvent(analyticsProvider3, typedHolder2);
                        } else {
                            Application application2 = sessionController.app;
                            Quota quota = Quota.getInstance(application2);
                            // Online, OEWA logs the event in both network states but queues it
                            // only when connected, then persists the queue. SZM queues and logs
                            // only when connected; otherwise it consumes one unit of Quota without
                            // queuing or persisting.
                            switch (analyticsProvider3) {
                                case OEWA:
                                    if (!TrackScrollCoroutine.isNetworkConnected(application2)) {
                                        DebugLog.logEvent(analyticsProvider3, typedHolder2);
                                    } else {
                                        sessionController.events.put(jSONObject);
                                        DebugLog.logEvent(analyticsProvider3, typedHolder2);
                                    }
                                    sessionController.dispatch(new ControllerAction(sessionController, 1));
                                    break;
                                case SZM:
                                    if (!TrackScrollCoroutine.isNetworkConnected(application2)) {
                                        quota.consume(1L);
                                        break;
                                    }
                                    sessionController.events.put(jSONObject);
                                    DebugLog.logEvent(analyticsProvider3, typedHolder2);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Every permitted event ends with requestSend, using the reenqueue flag as
                        // the first argument.
                        sessionController.requestSend(z, true);
                        return;
                    }
                } else {
                    HashSet listeners = DebugLog.loggedMessages;
                    boolean debugMode = AnalyticsManager.debugMode;
                }
                // Events that were not permitted end here with only the log step.
                HashSet listeners = DebugLog.loggedMessages;
                String displayName = analyticsProvider3.displayName;
                boolean debugMode = AnalyticsManager.debugMode;
                return;
            }
        }
    }
}
