// Stand-in for Prebid Mobile's (not served) VAST parser; members under R8's short names. Nothing is parsed here:
// the lists stay empty and the getters answer null or 0.
package org.prebid.mobile.rendering.parser;

import java.util.ArrayList;
import org.prebid.mobile.rendering.video.vast.Ad_2;
import org.prebid.mobile.rendering.video.vast.Companion;

public class AdResponseParserVast {
    /** Tracking events, impressions and click trackings of the parsed ad. */
    public ArrayList<Object> b = new ArrayList<>();
    public ArrayList<Object> c = new ArrayList<>();
    public ArrayList<Object> d = new ArrayList<>();
    /** The VAST element: a the ads. */
    public Vast e = new Vast();

    public static class Vast {
        public ArrayList<Ad_2> a = new ArrayList<>();
    }

    /** The VAST tracking event names, in the order of VideoAdEvent.Event. */
    public static class Tracking {
        public static final String[] a = {
            "creativeView", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "mute", "unmute",
            "pause", "rewind", "resume", "fullscreen", "exitFullscreen", "expand", "collapse", "acceptInvitation",
            "acceptInvitationLinear", "closeLinear", "close", "skip", "error", "impression", "click"
        };
    }

    /** Collects the tracking events. */
    public void b(AdResponseParserVast parser) {
    }

    /** Collects the impressions. */
    public void g(AdResponseParserVast parser) {
    }

    /** Collects the click trackings. */
    public void d(AdResponseParserVast parser) {
    }

    /** The click-through URL. */
    public String c(AdResponseParserVast parser) {
        return null;
    }

    /** The duration text. */
    public String k(AdResponseParserVast parser) {
        return null;
    }

    /** The skip offset text. */
    public String i(AdResponseParserVast parser) {
        return null;
    }

    /** The media file URL. */
    public String h(AdResponseParserVast parser) {
        return null;
    }

    /** Width and height of the media. */
    public int l() {
        return 0;
    }

    public int f() {
        return 0;
    }

    /** Compares two companions: 1 when the first is the better pick. */
    public static int a(Companion candidate, Companion current) {
        return current == null && candidate != null ? 1 : 0;
    }

    /** The resource type of a companion: 1 HTML, 2 iframe, 3 static, 0 none. */
    public static int e(Companion companion) {
        if (companion.e != null) return 1;
        if (companion.d != null) return 2;
        if (companion.c != null) return 3;
        return 0;
    }
}
