/*
 * Singleton with two raw lists: trackedSessions drives state broadcasts, and activeViews drives
 * focus checks and ping dates.
 */
package app.omid;

import java.util.ArrayList;

public final class SessionRegistry {

    public static final SessionRegistry INSTANCE;

    public final ArrayList trackedSessions = new ArrayList();

    public final ArrayList activeViews = new ArrayList();

    static {
        INSTANCE = new SessionRegistry();
    }
}
