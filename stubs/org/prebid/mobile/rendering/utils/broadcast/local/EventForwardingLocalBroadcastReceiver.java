// Stand-in for Prebid Mobile's (not served) local broadcast receiver; its listener under R8's member name d.
package org.prebid.mobile.rendering.utils.broadcast.local;

public class EventForwardingLocalBroadcastReceiver {
    public interface EventForwardingBroadcastListener {
        /** Receives the action of a forwarded broadcast. */
        void d(String action);
    }
}
