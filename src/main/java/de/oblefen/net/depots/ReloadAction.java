/*
 * No-argument action for the depot overview screen, the counterpart of LoadDataAction. Kind 0
 * reloads data and returns Unit. Any other kind returns what DepotNavigation.refreshOnLogin gives
 * for the fragment.
 */
package de.oblefen.net.depots;

import app.functions.Factory;
import kotlin.Unit;

import app.nav.DepotNavigation;

public final class ReloadAction implements Factory {
    public final int kind;
    public final DepotOverviewFragment fragment;

    public ReloadAction(DepotOverviewFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.loadData(true);
                return Unit.INSTANCE;
            default:
                return DepotNavigation.refreshOnLogin(fragment);
        }
    }
}
