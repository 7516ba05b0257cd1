package de.oblefen.net.solremex.sharealerts;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Passes every fragment result on to LimitAndNewsAlertsFragment so it can reload.
 */
public final class LimitAndNewsAlertsResultListener implements FragmentResultListener {
    public final LimitAndNewsAlertsFragment fragment;

    public LimitAndNewsAlertsResultListener(LimitAndNewsAlertsFragment limitAndNewsAlertsFragment) {
        this.fragment = limitAndNewsAlertsFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // The key and bundle are passed on in the order they arrive: key, then bundle.
        LimitAndNewsAlertsFragment.reloadOnFragmentResult(this.fragment, str, bundle);
    }
}
