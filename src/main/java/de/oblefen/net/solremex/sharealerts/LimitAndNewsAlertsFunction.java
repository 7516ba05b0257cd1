/*
 * Kotlin one-argument function that treats the stored KoinComponent as either a
 * LimitAndNewsAlertsFragment or a LimitAndNewsAlertsItemViewHolder, depending on the construction
 * index, and hands the cast argument to the matching method.
 */
package de.oblefen.net.solremex.sharealerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.component.KoinComponent;

import de.oblefen.net.data.model.Limit;

import java.util.List;

public final class LimitAndNewsAlertsFunction implements Function1<Object, Object> {
    public final int caseIndex;
    /**
     * Indices 0 and 1 cast this to LimitAndNewsAlertsFragment and any other index casts it to
     * LimitAndNewsAlertsItemViewHolder, so an index paired with the wrong object throws
     * ClassCastException.
     */
    public final KoinComponent component;

    public LimitAndNewsAlertsFunction(KoinComponent component, int i) {
        this.caseIndex = i;
        this.component = component;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ((LimitAndNewsAlertsFragment) this.component).applyShareNewsSubscriptions((List) obj);
                // The applied method's result is not passed on; Unit.INSTANCE is returned as the
                // function's value instead.
                return Unit.INSTANCE;
            case 1:
                ((LimitAndNewsAlertsFragment) this.component).applyShareAlertsSubscriptions((List) obj);
                return Unit.INSTANCE;
            default:
                return ((LimitAndNewsAlertsItemViewHolder) this.component).formatLimit((Limit) obj);
        }
    }
}
