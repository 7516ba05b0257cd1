// Stand-in for Prebid Mobile's (not served) bid loader: runs the ad unit's refresh timer.
package org.prebid.mobile.rendering.bidding.loader;

import android.os.Handler;
import android.os.Looper;

public class BidLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh;
    private final int delayMillis;
    private boolean running;

    public BidLoader(Runnable refresh, int delayMillis) {
        this.refresh = refresh;
        this.delayMillis = delayMillis;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            refresh.run();
            handler.postDelayed(this, delayMillis);
        }
    };

    /** Stops the auto refresh. */
    public void b() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Starts the auto refresh again, when the unit has a refresh delay. */
    public void d() {
        if (running || delayMillis <= 0) return;
        running = true;
        handler.postDelayed(tick, delayMillis);
    }
}
