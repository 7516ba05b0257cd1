/*
 * Sends a JSON view-hierarchy payload to the WebView of each registered measurement session whose
 * id is in viewIds. doInBackground turns payload into a string; in non-zero modes it returns null
 * instead when the payload matches the binding's lastPayload, and otherwise records it there.
 * deliverResult then calls setNativeViewHierarchy through ScriptBridge for each matching session
 * whose publisher was not updated after timestamp, marks its hierarchyState, and finally lets
 * CallbackTask notify the listener.
 */
package app.task2;

import app.bridge.MainFragmentBinding;
import app.measurement.MeasurementSession;
import app.measurement.internal.ScriptBridge;
import app.measurement.internal.SessionRegistry;
import app.measurement.publisher.SessionStatePublisher;
import app.measurement.utils.JsonComparator;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class ViewHierarchyTask extends CallbackTask {
    public final int mode;
    public final HashSet viewIds;
    public final JSONObject payload;
    public final long timestamp;

    public ViewHierarchyTask(MainFragmentBinding state, HashSet viewIds, JSONObject payload, long timestamp, int mode) {
        super(state);
        this.mode = mode;
        // Copied so later changes to the caller's set do not change which sessions this task
        // targets.
        this.viewIds = new HashSet(viewIds);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void deliverResult(String result) {
        switch (mode) {
            case 0:
                {
                    SessionRegistry registry = SessionRegistry.instance;
                    if (registry != null) {
                        for (Object item : Collections.unmodifiableCollection(registry.sessions)) {
                            MeasurementSession session = (MeasurementSession) item;
                            if (this.viewIds.contains(session.id)) {
                                SessionStatePublisher publisher = session.publisher;
                                // Inclusive check: timestamp 100 with lastUpdateTime 100 sends,
                                // with 101 skips; a publisher already at state 3 is also skipped,
                                // so mode 0 sends at most once per publisher until its state
                                // changes.
                                if (this.timestamp >= publisher.lastUpdateTime && publisher.hierarchyState != 3) {
                                    publisher.hierarchyState = 3;
                                    ScriptBridge.INSTANCE.call(publisher.getWebView(), "setNativeViewHierarchy", result, publisher.sessionId);
                                }
                            }
                        }
                    }
                    // Runs even when there is no registry, so the listener is always notified.
                    super.deliverResult(result);
                    return;
                }
            default:
                // A null or empty result, as doInBackground returns for an unchanged payload,
                // sends nothing but still reaches the listener below.
                if (!TextUtils.isEmpty(result)) {
                    SessionRegistry registry = SessionRegistry.instance;
                    if (registry != null) {
                        for (Object item : Collections.unmodifiableCollection(registry.sessions)) {
                            MeasurementSession session = (MeasurementSession) item;
                            if (this.viewIds.contains(session.id)) {
                                SessionStatePublisher publisher = session.publisher;
                                if (this.timestamp >= publisher.lastUpdateTime) {
                                    // Unlike mode 0, state 2 is set without checking the current
                                    // state, so repeat sends are allowed.
                                    publisher.hierarchyState = 2;
                                    ScriptBridge.INSTANCE.call(publisher.getWebView(), "setNativeViewHierarchy", result, publisher.sessionId);
                                }
                            }
                        }
                    }
                }
                super.deliverResult(result);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                return this.payload.toString();
            default:
                // lastPayload must be a JSONObject or null for this cast.
                if (JsonComparator.isEqual(payload, (JSONObject) this.state.lastPayload)) {
                    return null;
                }
                this.state.lastPayload = payload;
                return this.payload.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0:
                deliverResult((String) obj);
                return;
            default:
                deliverResult((String) obj);
                return;
        }
    }
}
