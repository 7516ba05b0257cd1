// Stand-in for Prebid Mobile's (not served) creative factory: only the timeout state and the
// listener that a timed-out creation is reported to.
package org.prebid.mobile.rendering.loading;

import org.prebid.mobile.api.exceptions.AdException;

public class CreativeFactory {
    public enum TimeoutState { PENDING, RUNNING, FINISHED, EXPIRED }

    /** Receives the failure of a creative's creation. */
    public interface Listener {
        void a(AdException exception);
    }

    public TimeoutState g = TimeoutState.PENDING;
    public final Listener d;

    public CreativeFactory(Listener listener) {
        this.d = listener;
    }
}
