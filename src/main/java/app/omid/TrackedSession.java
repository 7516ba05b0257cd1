/*
 * Pairs an ad view, held weakly, with its partner; the view's class name is captured at
 * construction, so it stays available after the view is collected.
 */
package app.omid;

import android.view.View;

import adsession.SessionPartner;
import perf.ref.WeakRefHolder;

public final class TrackedSession {

    public final WeakRefHolder viewRef;

    public final String viewClassName;
    public final SessionPartner partner;

    public TrackedSession(View view, SessionPartner partner) {
        this.viewRef = new WeakRefHolder(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.partner = partner;
    }
}
