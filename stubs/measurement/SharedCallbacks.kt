// Stand-in for the audience-measurement SDK's (de.daltalix, not served) pipeline callbacks: values pass unchanged, nothing is measured.
package measurement

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** The callbacks all measurement controllers share. */
object SharedCallbacks {
    @JvmField
    val configFilter: Predicate<Any> = Predicate { true }

    @JvmField
    val loadConsumer: Consumer<Any> = Consumer { Log.v("StandardMeasurement", "loaded: $it") }

    @JvmField
    val eventMapper: Function<Any, Any> = Function { it }

    @JvmField
    val resultConsumer: Consumer<Any> = Consumer { Log.v("StandardMeasurement", "result: $it") }

    @JvmField
    val cachedEventFilter: Predicate<Any> = Predicate { true }
}
