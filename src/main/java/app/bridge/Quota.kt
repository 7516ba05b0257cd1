package app.bridge

import io.reactivex.rxjava3.core.Observable

/** The event cache of a measurement: the [owner] it belongs to and the cached [events]. */
class Quota(val owner: Any?, val events: Observable<Any>)
