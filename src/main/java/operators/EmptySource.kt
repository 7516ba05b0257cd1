package operators

import io.reactivex.rxjava3.core.Observable

/** A source that completes at once. */
object EmptySource {
    @JvmField
    val instance: Observable<Any> = Observable.empty()
}
