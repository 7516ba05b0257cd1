// Stand-in for Firebase Performance's (not served) session: an id, nothing is measured or sent.
package com.google.firebase.perf.session;

import java.util.UUID;

public final class PerfSession {
    private final String sessionId;

    public PerfSession() { sessionId = UUID.randomUUID().toString().replace("-", ""); }

    /** A session restored from a parcel, which starts with its id. */
    public PerfSession(android.os.Parcel parcel) { sessionId = parcel.readString(); }

    public String getSessionId() { return sessionId; }
}
