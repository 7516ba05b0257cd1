/*
 * Runs one controller operation on a SessionController, chosen by an integer action code, as a
 * SafeTask so that a thrown exception does not escape. Codes 0 to 3 move events between the
 * controller's in-memory JSONArray and the two cache files in its store: the secondary file is
 * merged in and deleted, and the primary file is rewritten or read back. Codes 4 and 5 attach or
 * detach settings, 6 reloads config, and 7 creates the store and loads config at startup. Codes 8
 * and 9 queue state events and chain other actions, and any other code, such as 10, resets the
 * caches after a dispatch. Several codes dispatch further ControllerActions through the
 * controller, so their effects land in dispatch order.
 */
package app.consent;

import app.actions.CallbackDispatcher;

import android.app.Application;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;

import org.json.JSONArray;

import app.bridge.TaggedHolder2;

public final class ControllerAction extends SafeTask {
    /**
     * Selects the branch in execute: 0 to 9 have their own cases, and any other value falls to the
     * default branch that resets the caches.
     */
    public final int action;
    public final SessionController controller2;

    public ControllerAction(SessionController sessionController, int i) {
        super();
        this.action = i;
        this.controller2 = sessionController;
    }

    @Override
    public final void execute() {
        SessionController sessionController = this.controller2;
        switch (this.action) {
            case 0: {
                // Merge the offline event cache into the in-memory events.
                HashSet listeners = DebugLog.loggedMessages;
                boolean debugMode = AnalyticsManager.debugMode;
                TaggedHolder2 taggedHolder2 = sessionController.store;
                // Runs only when a store exists and its secondary file is present; otherwise
                // nothing changes.
                if (taggedHolder2 != null && ((File) taggedHolder2.secondary).exists()) {
                    // The cached array goes into slot 0 and the current in-memory events into slot
                    // 1, and mergeArrays receives them in that order.
                    JSONArray[] jSONArrayArr = new JSONArray[2];
                    TaggedHolder2 taggedHolder22 = sessionController.store;
                    AnalyticsProvider origin = sessionController.origin;
                    JSONArray readCachedJsonArray = TaggedHolder2.readCachedJsonArray((File) taggedHolder22.secondary, origin);
                    jSONArrayArr[0] = readCachedJsonArray;
                    sessionController.events.length();
                    readCachedJsonArray.length();
                    jSONArrayArr[1] = sessionController.events;
                    sessionController.events = TrackScrollCoroutine.mergeArrays(jSONArrayArr);
                    sessionController.events.length();
                    // The secondary file is deleted once its contents are merged, so a later code
                    // 0 does not merge the same entries again.
                    File file = (File) sessionController.store.secondary;
                    if (file.exists()) {
                        TrackScrollCoroutine.deleteCacheFiles(file);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1:
                // Code 1 writes the in-memory events to the primary file. With a config present,
                // filterByAge with cacheDuration is applied first; otherwise the whole array is
                // written.
                if (sessionController.store != null) {
                    sessionController.events.length();
                    sessionController.events.toString();
                    TaggedHolder2 taggedHolder23 = sessionController.store;
                    JSONArray jSONArray = sessionController.events;
                    SdkConfig sdkConfig = sessionController.config;
                    // A null events array leaves the primary file untouched.
                    if (jSONArray != null) {
                        TrackScrollCoroutine.writeWithChecksum((File) taggedHolder23.primary, (sdkConfig != null ? TrackScrollCoroutine.filterByAge(jSONArray, sdkConfig.cacheDuration) : jSONArray).toString());
                        return;
                    }
                    return;
                }
                return;
            case 2: {
                // Code 2 requests a send only in offline mode, and only when the primary file
                // reads back as a non-empty array. A missing store or config, or online mode, does
                // nothing.
                TaggedHolder2 taggedHolder24 = sessionController.store;
                if (taggedHolder24 != null) {
                    SdkConfig sdkConfig = sessionController.config;
                    if (sdkConfig != null && sdkConfig.offlineMode) {
                        JSONArray readCachedJsonArray2 = TaggedHolder2.readCachedJsonArray((File) taggedHolder24.primary, sessionController.origin);
                        if (readCachedJsonArray2 != null && readCachedJsonArray2.length() > 0) {
                            sessionController.requestSend(true, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 3:
                // Code 3 reloads events from the primary file only in offline mode and only when
                // the in-memory array is null or empty, so events already in memory are never
                // replaced by the cache.
                if (sessionController.store != null) {
                    SdkConfig sdkConfig2 = sessionController.config;
                    if (sdkConfig2 != null && sdkConfig2.offlineMode) {
                        JSONArray jSONArray2 = sessionController.events;
                        if (jSONArray2 == null || jSONArray2.length() <= 0) {
                            TaggedHolder2 taggedHolder25 = sessionController.store;
                            AnalyticsProvider origin2 = sessionController.origin;
                            JSONArray readCachedJsonArray3 = TaggedHolder2.readCachedJsonArray((File) taggedHolder25.primary, origin2);
                            // The result replaces the null or empty events array even when it is
                            // itself empty.
                            sessionController.events = readCachedJsonArray3;
                            if (readCachedJsonArray3.length() > 0) {
                                sessionController.events.length();
                                HashSet listeners = DebugLog.loggedMessages;
                                boolean debugMode = AnalyticsManager.debugMode;
                                return;
                            }
                            return;
                        }
                        sessionController.events.length();
                        HashSet listeners = DebugLog.loggedMessages;
                        boolean debugMode = AnalyticsManager.debugMode;
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Codes 4 and 5 pass the application to the settings object's attach and detach;
                // code 9 queues code 4 as its last step.
                sessionController.settings.attach(sessionController.app);
                return;
            case 5:
                sessionController.settings.detach(sessionController.app);
                return;
            case 6: {
                // Reload the config and notify a waiting registry.
                Application application = sessionController.app;
                AnalyticsProvider origin3 = sessionController.origin;
                SdkConfig fetchConfig = TrackScrollCoroutine.fetchConfig(application, origin3);
                sessionController.config = fetchConfig;
                CallbackDispatcher callbackDispatcher = sessionController.callback;
                // The callback is one-shot. After the registry is notified with the callback's
                // secondary string, that registry's consent manager has its callback set to null,
                // so a later code 6 does not notify again.
                if (callbackDispatcher != null) {
                    String str = fetchConfig.configVersion;
                    AnalyticsManager sdkRegistry = (AnalyticsManager) callbackDispatcher.primary;
                    sdkRegistry.notifyUpdate((String) callbackDispatcher.secondary);
                    SessionController sessionController2 = sdkRegistry.getConsentManager();
                    if (sessionController2 != null) {
                        sessionController2.callback = null;
                    }
                }
                // Only the SZM provider syncs its active flag from the new config's
                // isAutomaticProcess.
                if (origin3 == AnalyticsProvider.SZM) {
                    SessionController.setActive(sessionController, sessionController.config.isAutomaticProcess());
                }
                SdkConfig sdkConfig3 = sessionController.config;
                // Dropping the store when offline mode is off turns codes 0 to 3 and the default
                // cache reset into no-ops, since each of them checks for a store first.
                if (!sdkConfig3.offlineMode) {
                    sessionController.store = null;
                }
                sdkConfig3.toString();
                HashSet listeners = DebugLog.loggedMessages;
                boolean debugMode = AnalyticsManager.debugMode;
                return;
            }
            case 7: {
                Application application2 = sessionController.app;
                AnalyticsProvider origin4 = sessionController.origin;
                // Code 7 is the startup path. A raw resource id of 0 for the provider means no
                // default config is bundled, and the method throws instead of continuing.
                if (SdkConfig.getRawResourceId(application2, origin4) != 0) {
                    Application application3 = sessionController.app;
                    // The store is created before any config load, so the chained codes below have
                    // cache files to work with.
                    sessionController.store = new TaggedHolder2(application3);
                    try {
                        // Only the outcome of this call matters. A FileNotFoundException copies
                        // the bundled config into the cache through saveToCache. Any other
                        // failure, including a failure of that fallback, is caught, and startup
                        // continues.
                        SdkConfig.loadCached(application3, origin4);
                    } catch (FileNotFoundException unused) {
                        // No cached config yet: fall back to the bundled default.
                        HashSet listeners = DebugLog.loggedMessages;
                        boolean debugMode = AnalyticsManager.debugMode;
                        try {
                            SdkConfig.loadBundled(application3, origin4).saveToCache(application3, origin4);
                            boolean loadedDebugMode = AnalyticsManager.debugMode;
                        } catch (Exception e) {
                            e.toString();
                            e.getMessage();
                            boolean failedDebugMode = AnalyticsManager.debugMode;
                        }
                    } catch (Exception e2) {
                        e2.toString();
                        e2.getMessage();
                        HashSet listeners = DebugLog.loggedMessages;
                        boolean debugMode = AnalyticsManager.debugMode;
                    }
                    // The secondary cache is merged (code 0), sending is switched on once, config
                    // is reloaded (code 6), and then a send is requested; dispatch order puts the
                    // merge ahead of the reload.
                    sessionController.dispatch(new ControllerAction(sessionController, 0));
                    if (!sessionController.sending) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(origin4.displayName);
                        sb.append(" -> privacySetting: ");
                        int i2 = sessionController.policyVersion;
                        // Maps policyVersion 1, 2 and 3 to ACK, LIN and PIO; any other value, e.g.
                        // 0, gives "null".
                        sb.append(i2 != 1 ? i2 != 2 ? i2 != 3 ? "null" : "PIO" : "LIN" : "ACK");
                        HashSet listeners = DebugLog.loggedMessages;
                        boolean debugMode = AnalyticsManager.debugMode;
                        // sending is set only on this first pass, so the privacy-setting text is
                        // built once per controller while sending stays true.
                        sessionController.sending = true;
                    }
                    HashSet listeners = DebugLog.loggedMessages;
                    boolean debugMode = AnalyticsManager.debugMode;
                    sessionController.dispatch(new ControllerAction(sessionController, 6));
                    sessionController.requestSend(true, true);
                    return;
                }
                throw new RuntimeException("The DaltaLix default config file could not be found! Please make sure you included the DaltaLix Library correctly (see Integration Guide)!");
            }
            case 8: {
                // Code 8 queues state event (1, 0) through QueuedAction code 1, which attaches
                // consent data before code 2 filters and stores it.
                StateEvent stateEvent = new StateEvent(1, 0);
                sessionController.dispatch(new QueuedAction(sessionController, stateEvent, false, 1));
                return;
            }
            case 9: {
                // Code 9 reloads events (3) and checks for a pending offline send (2). justStarted
                // is cleared on the first run, so only a later run with sending already on reloads
                // config (6). It then queues state event (3, 0) and attaches settings (4).
                sessionController.dispatch(new ControllerAction(sessionController, 3));
                sessionController.dispatch(new ControllerAction(sessionController, 2));
                if (sessionController.justStarted) {
                    sessionController.justStarted = false;
                } else if (sessionController.sending) {
                    sessionController.dispatch(new ControllerAction(sessionController, 6));
                }
                StateEvent stateEvent2 = new StateEvent(3, 0);
                sessionController.dispatch(new QueuedAction(sessionController, stateEvent2, false, 1));
                sessionController.dispatch(new ControllerAction(sessionController, 4));
                return;
            }
            default: {
                // Clear the stored events and send anything still pending.
                TaggedHolder2 taggedHolder26 = sessionController.store;
                if (taggedHolder26 != null) {
                    // Writing an empty array to the primary file and deleting the secondary file
                    // resets both caches. EventDispatchTask dispatches this code after an HTTP 200
                    // and when the request cannot be built.
                    JSONArray jSONArray3 = new JSONArray();
                    SdkConfig sdkConfig4 = sessionController.config;
                    TrackScrollCoroutine.writeWithChecksum((File) taggedHolder26.primary, (sdkConfig4 != null ? TrackScrollCoroutine.filterByAge(jSONArray3, sdkConfig4.cacheDuration) : jSONArray3).toString());
                    File file2 = (File) sessionController.store.secondary;
                    if (file2.exists()) {
                        TrackScrollCoroutine.deleteCacheFiles(file2);
                    }
                }
                // pending is cleared before requestSend, so each set flag yields exactly one
                // follow-up send request here.
                if (sessionController.pending) {
                    sessionController.pending = false;
                    HashSet listeners = DebugLog.loggedMessages;
                    boolean debugMode = AnalyticsManager.debugMode;
                    sessionController.requestSend(true, true);
                }
                // network is also nulled at the end of QueuedAction code 0, so both outcomes of a
                // dispatch, success and re-enqueue, end with network cleared.
                sessionController.network = null;
                return;
            }
        }
    }
}
