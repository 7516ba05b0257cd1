package app.client.info

import app.core.StandardMeasurementController
import io.reactivex.rxjava3.functions.Consumer

/** Once the session is ready, passes [event] into the session's event stream. */
class SessionCallback(private val kind: Int, private val session: StandardMeasurementController, private val event: Any) : Consumer<Any> {
    override fun accept(t: Any) {
        session.valueSubject.onNext(event)
    }
}
