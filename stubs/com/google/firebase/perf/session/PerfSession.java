// Stand-in for Firebase Performance's (not served) session: an id, nothing is measured or sent.
package com.google.firebase.perf.session;

import java.util.UUID;

public final class PerfSession {
    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public String getSessionId() { return sessionId; }
}
