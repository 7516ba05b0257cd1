/*
 * Function0 over the owning fragment. Index 0 returns whatever DepotLoader.load gives for it, and
 * any other index calls loadData(false) and returns Unit.
 */
package de.oblefen.net.depots;

import loader.DepotLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepotLoadAction implements Function0<Object> {
    // Selects which of the merged actions runs
    public final int caseIndex;
    public final DepotDetailBaseFragment owner;

    public DepotLoadAction(DepotDetailBaseFragment depotDetailBaseFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = depotDetailBaseFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // Unlike the other case, this passes the loader's result back to the caller
                // instead of Unit.
                return DepotLoader.load(owner);
            default:
                owner.loadData(false);
                return Unit.INSTANCE;
        }
    }
}
