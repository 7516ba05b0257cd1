/*
 * No-argument action for the depot landing screen. Kind 0 reloads its data and returns Unit. Any
 * other kind returns whatever DepotNavigation.refreshOnLogin gives for the fragment.
 */
package de.oblefen.net.depots;

import app.functions.Factory;
import kotlin.Unit;

import app.nav.DepotNavigation;

public final class LoadDataAction implements Factory {
    public final int kind;
    public final DepotLandingFragment presenter;

    public LoadDataAction(DepotLandingFragment presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                presenter.loadData(true);
                return Unit.INSTANCE;
            default:
                return DepotNavigation.refreshOnLogin(presenter);
        }
    }
}
