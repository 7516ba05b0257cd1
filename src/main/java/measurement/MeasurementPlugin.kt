package measurement

import io.reactivex.rxjava3.core.Observable

/** A plugin whose events the measurement controller subscribes to. */
interface MeasurementPlugin {
    fun observe(): Observable<Any>
}
