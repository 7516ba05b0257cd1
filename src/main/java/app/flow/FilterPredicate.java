package app.flow;

import app.etf.fragments.CallbackDispatcher;
import app.functions.Function1;

import de.oblefen.net.data.local.room.dao.LambdaDispatcher;
import de.oblefen.net.depots.DepotResultListener;

import de.oblefen.net.solremex.overview.SolreMexOverviewAdapter;
import de.oblefen.net.solremex.overview.SolreMexOverviewFunction;

import java.util.function.Predicate;

/**
 * Adapts a Function1 to java.util.function.Predicate. kind selects the concrete type that target
 * is cast to.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Function1 target;

    public FilterPredicate(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // kind must match the target's real type or the cast throws ClassCastException. Any kind
        // above 8 falls to matchFilterSeven, and a null from invoke throws on unboxing.
        switch (this.kind) {
            case 0:
                // ExpandableGroup.removeChild uses kind 0.
                return (Boolean) ((IndexedItemFunction) this.target).invoke(obj);
            case 1:
                return (Boolean) ((CallbackDispatcher) this.target).invoke(obj);
            case 2:
                return (Boolean) ((LambdaDispatcher) this.target).invoke(obj);
            case 3:
                return (Boolean) ((LambdaDispatcher) this.target).invoke(obj);
            case 4:
                return (Boolean) ((LambdaDispatcher) this.target).invoke(obj);
            case 5:
                return (Boolean) ((DepotResultListener) this.target).invoke(obj);
            case 6:
                return SolreMexOverviewAdapter.matchFilterOne((SolreMexOverviewFunction) this.target, obj);
            case 7:
                return SolreMexOverviewAdapter.matchFilterThree((SolreMexOverviewFunction) this.target, obj);
            case 8:
                return SolreMexOverviewAdapter.matchFilterFive((SolreMexOverviewFunction) this.target, obj);
            default:
                return SolreMexOverviewAdapter.matchFilterSeven((SolreMexOverviewFunction) this.target, obj);
        }
    }
}
