/*
 * Function1 that passes a received list, together with the held DepotViewModel, to a
 * DepotOrderViewModel setter. Index 0 uses setDepotOverviewAndNames2, and any other index uses
 * setDepotOverviewAndNames.
 */
package de.oblefen.net.depots;

import de.oblefen.net.data.depots.DepotViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepotListConsumer implements Function1<Object, Object> {
    // Selects which of the merged actions runs
    public final int caseIndex;
    public final DepotViewModel model;

    public DepotListConsumer(DepotViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final Object invoke(Object values) {
        // The argument is cast to List without a check, so a non-list value throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                DepotOrderViewModel.setDepotOverviewAndNames2(model, (List) values);
                return Unit.INSTANCE;
            default:
                DepotOrderViewModel.setDepotOverviewAndNames(model, (List) values);
                return Unit.INSTANCE;
        }
    }
}
