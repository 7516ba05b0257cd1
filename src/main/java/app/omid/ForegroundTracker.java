/*
 * Singleton that reacts to the app coming to the foreground by stamping a new ping time and, when
 * hasSessions is set, handing that time to each active session's publisher. Only a change from
 * false to true does this work, while the new state is stored on every call.
 */
package app.omid;

import app.util2.ConstantValue;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import adsession.AdSessionEntry;
import appstate.StateListener;
import sessionstate.SessionPublisher;

public final class ForegroundTracker implements AppStateObserver {

    public Date lastPing;

    public ConstantValue sender;

    public StateListener dispatcher;

    public boolean foreground;

    public boolean hasSessions;

    public static final ForegroundTracker INSTANCE;

    @Override
    public void setForeground(boolean newForeground) {
        if (!foreground && newForeground) {
            ConstantValue senderStatus = sender;
            senderStatus.getClass();

            Date currentDate = new Date();
            Date lastDate = this.lastPing;

            // If the clock has not moved past the last ping, or has gone backwards, lastPing and
            // the sessions are left unchanged.
            if (lastDate == null || currentDate.after(lastDate)) {
                this.lastPing = currentDate;
                if (hasSessions) {
                    SessionRegistry registry = SessionRegistry.INSTANCE;
                    Iterator iterator = Collections.unmodifiableCollection(registry.activeViews)
                            .iterator();

                    while (iterator.hasNext()) {
                        AdSessionEntry entry = (AdSessionEntry) iterator.next();
                        SessionPublisher session = entry.publisher;
                        Date pingDate = this.lastPing;
                        // Each session gets its own copy of the date, so a session that changes
                        // its Date cannot alter lastPing or another session's value.
                        Date clonedDate = pingDate != null ? (Date) pingDate.clone() : null;
                        session.setLastActivityDate(clonedDate);
                    }
                }
            }
        }

        foreground = newForeground;

    }

    static {
        // Built in the static initializer, so INSTANCE already has its sender and dispatcher when
        // any caller first reads it.
        StateListener dispatcherInstance = new StateListener(2);
        ForegroundTracker trackerInstance = new ForegroundTracker();
        trackerInstance.sender = new ConstantValue(29);
        trackerInstance.dispatcher = dispatcherInstance;

        INSTANCE = trackerInstance;
    }
}
