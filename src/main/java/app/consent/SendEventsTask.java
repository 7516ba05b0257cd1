/*
 * Decides whether a session's collected events go out now and, if so, hands them to a background
 * thread. It returns early unless sending is on and no send thread is running, and unless forced
 * it waits for a full batch of maxBulkEvents. Before sending it removes events older than the
 * cache duration and, for SZM sessions, events whose stored consent fails a vendor bit check, then
 * reports the number removed to the quota. The surviving events leave the session's queue, are
 * written with a checksum when a store exists, and are passed to an EventDispatchTask on a new
 * thread.
 */
package app.consent;

import app.bridge.Quota;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SendEventsTask extends SafeTask {

    public final SessionController manager;
    /**
     * Skips the batch-size checks; while a send is already running it only marks the session as
     * pending.
     */
    public final boolean force;
    public final boolean retry;

    public SendEventsTask(SessionController manager, boolean force, boolean retry) {
        this.manager = manager;
        this.force = force;
        this.retry = retry;
    }

    @Override
    public final void execute() {
        if (!manager.sending) {
            return;
        }

        // One send thread per session; a forced request arriving meanwhile is remembered in
        // pending, and an unforced one is dropped.
        if (manager.sendThread != null) {
            if (force) {
                manager.pending = true;
            }
            return;
        }

        if (manager.events.length() == 0) {
            manager.pending = false;
            return;
        }

        Application app = manager.app;
        if (!force) {
            // With maxBulkEvents 20 and 15 queued events, an unforced call stops here.
            if (manager.events.length() < manager.config.maxBulkEvents) {
                String.format(Locale.getDefault(), "<%s> Sending events aborted! Reason: number of collected events(%d) is less than maxBulkEvents(%d)", manager.origin.label, manager.events.length(), manager.config.maxBulkEvents);
                return;
            }
            // Offline with more than one batch queued, it continues only when the count is an
            // exact multiple of the batch size: 40 events with a batch of 20 go on, 45 return.
            if (manager.events.length() > manager.config.maxBulkEvents && !TrackScrollCoroutine.isNetworkConnected(app)
                    && manager.events.length() % manager.config.maxBulkEvents != 0) {
                return;
            }
        }

        Quota quota = Quota.get(app);
        // Taken before the age filter so that the drop count covers both the age and the consent
        // filters.
        long previousCount = manager.events.length();
        manager.events = TrackScrollCoroutine.filterByAge(manager.events, manager.config.cacheDuration);

        if (manager.origin == AnalyticsProvider.SZM) {
            SharedPreferences prefs = manager.prefs;
            ArrayList<Integer> vendorIds = manager.config.getVendorIds();
            JSONArray filteredEvents = new JSONArray();

            if (manager.events.length() != 0) {
                for (int i = 0; i < manager.events.length(); i++) {
                    try {
                        JSONObject event = manager.events.getJSONObject(i);
                        // A missing key counts as 1, so events are checked unless the preference
                        // holds another value; otherwise the event is kept with a fixed consent
                        // string.
                        int gdpr = prefs.getInt("IABTCF_gdprApplies", 1);
                        if (gdpr == 1) {
                            if (event.has("consent")) {
                                String consent = event.getString("consent");
                                if (!consent.isEmpty()) {
                                    int vendorId = 730;
                                    // An event is dropped only when vendor 730 is in the
                                    // configured list and its four-hex-digit group lacks the
                                    // required bits; without that vendor, or with an absent or
                                    // empty consent, it is kept.
                                    int index = vendorIds.indexOf(vendorId);
                                    // each vendor occupies four hex digits after the two-digit prefix
                                    String selected = index == -1 ? null : consent.substring((index * 4) + 2, index * 4 + 6);
                                    if (selected != null) {
                                        int value = Integer.parseInt(selected, 16);
                                        // required is 1 + 128 = 129, so bits 0 and 7 must both be
                                        // set: group "0081" (129) passes, "0080" (128) is dropped.
                                        int required = (int) Math.pow(2, 0) + (int) Math.pow(2, 7);
                                        if ((value & required) != required) {
                                            continue;
                                        }
                                    }
                                    filteredEvents.put(event);
                                    continue;
                                }
                                filteredEvents.put(event);
                                continue;
                            }
                            filteredEvents.put(event);
                            continue;
                        }
                        event.put("consent", "0303FF03FF");
                        filteredEvents.put(event);
                    } catch (JSONException e) {
                        e.toString();
                        e.getMessage();
                    } catch (Exception e) {
                        e.toString();
                        e.getMessage();
                    }
                }
            }
            manager.events = filteredEvents;
        }

        long removed = previousCount - manager.events.length();
        if (removed > 0) {
            quota.reportDropped(removed);
        }

        if (manager.events.length() == 0) {
            manager.pending = false;
        } else if (TrackScrollCoroutine.isNetworkConnected(app)) {
            JSONArray events = manager.events;
            // The queue is replaced before the thread starts, so events collected during the send
            // go into a fresh array.
            manager.events = new JSONArray();
            if (manager.store != null) {
                JSONArray saved = events;
                if (manager.config != null) {
                    saved = TrackScrollCoroutine.filterByAge(saved, manager.config.cacheDuration);
                }
                TrackScrollCoroutine.writeWithChecksum((File) manager.store.secondary, saved.toString());
            }
            // While sendThread is non-null, later runs of this task return at the check near the
            // top.
            manager.sendThread = new Thread(new EventDispatchTask(app, events, manager.origin, retry));
            manager.sendThread.start();
        } else {
            manager.pending = false;
        }
    }
}
