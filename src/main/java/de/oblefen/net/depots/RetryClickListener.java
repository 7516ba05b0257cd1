/*
 * Retry click handler for the custom securities overview. Kind 0 runs the fragment's reload
 * function. Any other kind clears the DepotManager's current token and then reloads data.
 */
package de.oblefen.net.depots;

import android.view.View;

import de.oblefen.net.finapi.DepotManager;

public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final DepotCustomSecuritiesOverviewFragment fragment;

    public RetryClickListener(DepotCustomSecuritiesOverviewFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.getReloadFun().invoke();
                return;
            default:
                // Cleared first, so loadData runs with no current token set.
                DepotManager.Companion.setCurrentFinApiToken(null);
                fragment.loadData(true);
                return;
        }
    }
}
