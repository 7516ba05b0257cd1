// Stand-in for Play's in-app update info (com.google.android.play:app-update, not linked here) under
// the R8 names the app reads: no update is ever offered, so no update flow can start.
package v4;

import android.app.PendingIntent;

public class AppUpdateInfo {
    /** The update availability (1 = no update available, 2 = update available). */
    public int a = 1;
    /** Days since the store first offered the update; null when none is offered. */
    public Integer b = null;
    /** The install status (0 = unknown). */
    public int c = 0;
    /** Whether an update flow was already started with this info. */
    public boolean f = false;

    /** The intent that starts the update flow with these options; none without an update. */
    public PendingIntent a(AppUpdateOptions options) {
        return null;
    }
}
