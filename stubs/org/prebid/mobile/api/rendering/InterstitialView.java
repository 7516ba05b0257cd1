// Stand-in for Prebid Mobile's (not served) interstitial view: a its manager, c() closes it.
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.widget.FrameLayout;
import org.prebid.mobile.rendering.models.internal.InternalFriendlyObstruction;
import org.prebid.mobile.rendering.video.VideoCreative;

public class InterstitialView extends FrameLayout {
    public Manager a = new Manager();

    public InterstitialView(Context context) {
        super(context);
    }

    public void c() {
    }

    /** The interstitial manager: a(...) registers obstructions, h the current creative. */
    public static class Manager {
        public Creative h;

        public void a(InternalFriendlyObstruction... obstructions) {
        }
    }

    /** The shown creative: o() mutes, u() unmutes. */
    public static class Creative extends VideoCreative {
        public void o() {
        }

        public void u() {
        }
    }
}
