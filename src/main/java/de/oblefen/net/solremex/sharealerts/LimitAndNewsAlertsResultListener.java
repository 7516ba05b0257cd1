package de.oblefen.net.solremex.sharealerts;

import android.os.Bundle;

import androidx.fragment.app.r0_2;

/**
 * Passes every fragment result on to LimitAndNewsAlertsFragment so it can reload.
 */
public final class LimitAndNewsAlertsResultListener implements r0_2 {
    public final LimitAndNewsAlertsFragment fragment;

    public LimitAndNewsAlertsResultListener(LimitAndNewsAlertsFragment limitAndNewsAlertsFragment) {
        this.fragment = limitAndNewsAlertsFragment;
    }

    @Override // androidx.fragment.app.r0_2
    public final void f(Bundle bundle, String str) {
        // The key and bundle arrive as (bundle, key) and are passed on in the reverse order.
        LimitAndNewsAlertsFragment.reloadOnFragmentResult(this.fragment, str, bundle);
    }
}
