package app.core

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** The callbacks HotData's streams share. */
object CoreCallbacks {
    /** Logs errors that no observer could take. */
    @JvmField
    val errorHandler: Consumer<Throwable> = Consumer { e -> Logs.logError(Logs.tag("HotData"), e, "Undeliverable error.") }

    /** The first value of the source is stored as it is. */
    @JvmField
    val initialMapper: Function<Any, Any> = Function { it }

    /** Keeps the pairs of states whose data changed. */
    @JvmField
    val updateFilter: Predicate<Any> = Predicate { pair ->
        val (old, new) = pair as Pair<*, *>
        old == null || (old as State).dataId != (new as State).dataId
    }

    /** Turns a pair of states into the update from the old data to the new. */
    @JvmField
    val updateMapper: Function<Any, Any> = Function { pair ->
        val (old, new) = pair as Pair<*, *>
        Update((old as State?)?.data, (new as State).data)
    }
}
