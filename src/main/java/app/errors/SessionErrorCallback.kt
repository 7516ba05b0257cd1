package app.errors

import app.core.Logs
import app.core.StandardMeasurementController
import io.reactivex.rxjava3.functions.Consumer

/** Logs that the session could not take an event. */
class SessionErrorCallback(private val session: StandardMeasurementController, private val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logs.logError(Logs.tag(session.tag), t, "Failed to track event.")
    }
}
