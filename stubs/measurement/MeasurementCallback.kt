// Stand-in for the audience-measurement SDK's (de.daltalix, not served) pipeline callbacks: values pass unchanged, nothing is measured.
package measurement

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/** One of the controller's callbacks, chosen by [kind]; as a consumer it logs, as a function it passes the value on. */
class MeasurementCallback(private val controller: Any, private val kind: Int) : Consumer<Any>, Function<Any, Any> {
    override fun accept(t: Any) {
        Log.v("StandardMeasurement", "callback $kind: $t")
    }

    override fun apply(t: Any): Any = t
}
