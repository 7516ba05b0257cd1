// Stand-in for Prebid Mobile's (not served) interstitial dialog events.
package org.prebid.mobile.rendering.interstitial;

public interface DialogEventListener {
    enum EventType { SHOWN, CLOSED, MUTE, UNMUTE }

    void onEvent(EventType type);
}
