/*
 * Runs as a queued task that stores an expiry at the epoch's zero instant for the session, then,
 * for reason C2 or C3, clears the cached configuration and loads a new one. After the reload it
 * notifies any callback waiting on the session, and for SZM sessions it reapplies consent tracking
 * from the new config's automatic-process flag.
 */
package app.consent;

import app.actions.CallbackDispatcher;

import java.util.Date;

public final class BindingBottomSheetFragment extends SafeTask {

    public final SessionController session;
    public final ConfigUpdateReason reason;

    public BindingBottomSheetFragment(SessionController session, ConfigUpdateReason reason) {
        this.session = session;
        this.reason = reason;
    }

    @Override
    public final void execute() {
        // Zero milliseconds since the epoch, so the written expiry is earlier than any current
        // time.
        Date expiryDate = new Date(0L);
        TrackScrollCoroutine.writeExpiryDate(session.app, expiryDate, session.origin);
        reason.toString();
        DateUtil.format(expiryDate);

        // Reasons other than C2 and C3 reload nothing, but an SZM session still has setActive
        // reapplied below with the current config.
        if (reason == ConfigUpdateReason.C2) {
            session.config.json.toString();

            // C2 reloads through SdkConfig.load and C3 through TrackScrollCoroutine.fetchConfig; both clear
            // the cache first.
            SdkConfig.clearCache(session.app, session.origin);
            session.config = SdkConfig.load(session.app, session.origin);
            // The callback's primary is cast to AnalyticsManager and its secondary to String, so
            // those types must hold. Afterwards the callback on the manager's session is cleared,
            // so when that is this session a later reload does not notify again.
            CallbackDispatcher callback = session.callback;
            if (callback != null) {
                AnalyticsManager manager = (AnalyticsManager) callback.primary;
                manager.notifyUpdate((String) callback.secondary);
                SessionController owner = manager.session;
                if (owner != null) {
                    owner.callback = null;
                }
            }

            session.config.json.toString();
        } else if (reason == ConfigUpdateReason.C3) {
            session.config.json.toString();

            SdkConfig.clearCache(session.app, session.origin);
            session.config = TrackScrollCoroutine.fetchConfig(session.app, session.origin);
            CallbackDispatcher callback = session.callback;
            if (callback != null) {
                AnalyticsManager manager = (AnalyticsManager) callback.primary;
                manager.notifyUpdate((String) callback.secondary);
                SessionController owner = manager.session;
                if (owner != null) {
                    owner.callback = null;
                }
            }

            session.config.json.toString();
        }

        // Runs after the reload so that setActive reads vendor IDs and the automatic-process flag
        // from the newly loaded config.
        if (session.origin == AnalyticsProvider.SZM) {
            SessionController.setActive(session, session.config.isAutomaticProcess());
        }
    }
}
