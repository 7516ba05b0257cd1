/*
 * Callback contract for receiving an updated Firebase Performance session.
 */
package app.dispatch;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {
   void onSessionUpdated(PerfSession sessionId);
}
