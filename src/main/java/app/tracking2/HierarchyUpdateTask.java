/*
 * Background work for sending a view-hierarchy JSON to tracked sessions, in one of two modes. Mode
 * 0 always serializes the payload and sends it once to each matching session whose state is not
 * yet 3. Any other mode first compares the payload with the copy cached in the holder's source and
 * sends only when it changed. Either way it then sets matching sessions to state 2. Each send goes
 * through OmidScriptBridge as setNativeViewHierarchy, and both modes end by advancing the task
 * queue through the base class.
 */
package app.tracking2;

import android.text.TextUtils;

import app.mpeg.MpegPsSeeker;

import app.omid.OmidScriptBridge;

import app.omid.SessionRegistry;

import navigation.NavigationTab;

import sdk.SdkRegistry;

import util.JsonHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class HierarchyUpdateTask extends ResultTask {
    public final int mode;
    public final JSONObject payload;
    public final long timestamp;
    public final HashSet viewIds;

    public HierarchyUpdateTask(MpegPsSeeker holder, HashSet ids, JSONObject payload, long timestamp, int i) {
        super(holder);
        this.mode = i;
        // The ids are copied, so later changes to the caller's set do not change which sessions
        // this task reaches.
        this.viewIds = new HashSet(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                return this.payload.toString();
            default:
                // Only a changed hierarchy is cached and published
                MpegPsSeeker holder = this.holder;
                JSONObject cached = (JSONObject) holder.source;
                JSONObject payload = this.payload;
                String result;
                // When the payload matches the cached one, the result is null, so dispatchResult
                // below sends nothing.
                if (JsonHelper.isSame(payload, cached)) {
                    result = null;
                } else {
                    // The cache is updated on the background thread, before the result is
                    // delivered.
                    holder.source = payload;
                    result = payload.toString();
                }
                return result;
        }
    }

    @Override
    public final void dispatchResult(String path) {
        Iterator it;
        switch (this.mode) {
            case 0:
                SessionRegistry registry = SessionRegistry.instance;
                if (registry != null) {
                    // Sessions are read through an unmodifiable view, so this loop cannot change
                    // the registry.
                    it = Collections.unmodifiableCollection(registry.trackedSessions).iterator();
                    while (it.hasNext()) {
                        SdkRegistry session = (SdkRegistry) it.next();
                        if (this.viewIds.contains(session.sessionId)) {
                            NavigationTab tab = session.navigationTab;
                            String method = "setNativeViewHierarchy";
                            // Sending happens only if this task's timestamp is not older than the
                            // tab's last update. Example: timestamp 100 with lastUpdate 120 is
                            // skipped, while lastUpdate 100 still sends.
                            if (this.timestamp >= tab.lastUpdate) {
                                // State 3 marks a tab that already got this call, so repeating a
                                // mode-0 task does not send twice.
                                if (tab.state != 3) {
                                    tab.state = 3;
                                    OmidScriptBridge.INSTANCE.invokeBridge(tab.getTarget(), method, path);
                                }
                            }
                        }
                    }
                }
                // This runs even when the registry is absent, so the task queue always moves on.
                super.dispatchResult(path);
                return;
            default:
                // TextUtils.isEmpty is true for null as well, so an unchanged hierarchy (null
                // result) sends nothing.
                if (!TextUtils.isEmpty(path)) {
                    SessionRegistry registry2 = SessionRegistry.instance;
                    if (registry2 != null) {
                        it = Collections.unmodifiableCollection(registry2.trackedSessions).iterator();
                        while (it.hasNext()) {
                            SdkRegistry session2 = (SdkRegistry) it.next();
                            if (this.viewIds.contains(session2.sessionId)) {
                                NavigationTab tab2 = session2.navigationTab;
                                String method2 = "setNativeViewHierarchy";
                                if (this.timestamp >= tab2.lastUpdate) {
                                    // Unlike mode 0, this branch sends regardless of the tab's
                                    // previous state and leaves it at 2.
                                    tab2.state = 2;
                                    OmidScriptBridge.INSTANCE.invokeBridge(tab2.getTarget(), method2, path);
                                }
                            }
                        }
                    }
                }
                // The queue still advances after an empty result or a missing registry.
                super.dispatchResult(path);
                return;
        }
    }
}
