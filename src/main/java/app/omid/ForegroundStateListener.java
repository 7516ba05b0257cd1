/*
 * Reports app foreground changes to ad sessions, and tells whether any tracked ad view has window
 * focus. Both work by walking the lists of the shared SessionRegistry.
 */
package app.omid;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

import adsession.AdSessionEntry;
import appstate.StateListener;
import perf.ref.WeakRefHolder;
import sessionstate.SessionPublisher;

public final class ForegroundStateListener extends StateListener {

    public static final ForegroundStateListener INSTANCE = new ForegroundStateListener(2);

    @Override
    public void dispatchState(boolean isForeground) {
        SessionRegistry registry = SessionRegistry.INSTANCE;
        // The unmodifiable wrapper is a live view of the list rather than a copy, so changing
        // trackedSessions during this loop throws ConcurrentModificationException.
        Iterator iterator = Collections.unmodifiableCollection(registry.trackedSessions).iterator();

        while (iterator.hasNext()) {
            AdSessionEntry entry = (AdSessionEntry) iterator.next();
            SessionPublisher session = entry.publisher;

            // Sessions whose web view has been collected are skipped, and the rest get a setState
            // call with "foregrounded" or "backgrounded".
            if (((WeakRefHolder) session.webViewRef).get() != null) {
                String state = isForeground ? "foregrounded" : "backgrounded";
                OmidScriptBridge.INSTANCE.callBridgeMethod(session.getWebView(), "setState", state);
            }
        }

    }

    @Override
    public boolean hasFocusedView() {
        SessionRegistry registry = SessionRegistry.INSTANCE;

        for (Object item : Collections.unmodifiableCollection(registry.activeViews)) {
            AdSessionEntry entry = (AdSessionEntry) item;
            View view = (View) entry.viewRef.get();
            // The first view that still exists and has window focus ends the search; an empty
            // list, or a list whose views have all been collected, gives false.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }

        return false;
    }

    public ForegroundStateListener(int type) {
        super(type);
    }
}
