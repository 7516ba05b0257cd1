package app.core

import io.reactivex.rxjava3.core.Single

/** Tells when a measurement session is ready to take events. */
class SessionWorker(private val session: Any) {
    /** Emits the session once it is ready; a constructed session is ready at once. */
    fun whenReady(): Single<Any> = Single.just(session)
}
