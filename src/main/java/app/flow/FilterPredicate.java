/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate, so it can be handed to Java APIs such
 * as ArrayList.removeIf. The kind number picks which concrete function type target is cast to
 * before invoke is called, and invoke's result is unboxed to a primitive boolean.
 */
package app.flow;

import app.etf.fragments.CallbackDispatcher;
import kotlin.jvm.functions.Function1;

import de.oblefen.net.data.local.room.dao.LambdaDispatcher;
import de.oblefen.net.depots.DepotResultListener;

import de.oblefen.net.solremex.overview.SolreMexOverviewFunction;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    /**
     * Chosen once at construction; 0 is the value ExpandableGroup.removeChild uses, with an
     * IndexedItemFunction target.
     */
    public final int kind;
    public final Function1 target;

    /**
     * The function comes first and the kind second, the reverse of the field order.
     */
    public FilterPredicate(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // kind must match the target's real type or the cast throws ClassCastException. Any kind
        // above 8 falls to the last SolreMexOverviewFunction case, and a null from invoke throws on unboxing.
        switch (this.kind) {
            case 0:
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
                // Cast through DepotResultListener and back to Function1, so a kind-5 target must
                // be of both types.
                return (Boolean) ((Function1) (DepotResultListener) this.target).invoke(obj);
            case 6:
                return (Boolean) ((SolreMexOverviewFunction) this.target).invoke(obj);
            case 7:
                return (Boolean) ((SolreMexOverviewFunction) this.target).invoke(obj);
            case 8:
                return (Boolean) ((SolreMexOverviewFunction) this.target).invoke(obj);
            default:
                return (Boolean) ((SolreMexOverviewFunction) this.target).invoke(obj);
        }
    }
}
