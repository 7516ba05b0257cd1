// Stand-in for Prebid Mobile's (not served) visibility tracker: c = the tracked view, d = its
// checkers, e = the check posted on f every 200 ms, g = the listener, h = keep tracking after
// every checker fired, i = a check is pending. b() stops tracking.
package org.prebid.mobile.rendering.models;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult;
import org.prebid.mobile.rendering.utils.helpers.VisibilityChecker;

public class CreativeVisibilityTracker {
    /** Receives each visibility check's result. */
    public interface VisibilityTrackerListener {
        void a(VisibilityTrackerResult result);
    }

    public final WeakReference<View> c;
    public final ArrayList<VisibilityChecker> d = new ArrayList<>();
    public Runnable e;
    public final Handler f = new Handler(Looper.getMainLooper());
    public VisibilityTrackerListener g;
    public boolean h;
    public boolean i;

    public CreativeVisibilityTracker(View view) {
        this.c = new WeakReference<>(view);
    }

    public void b() {
        if (e != null) f.removeCallbacks(e);
        i = false;
        c.clear();
    }
}
