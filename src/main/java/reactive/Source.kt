package reactive

/** An observable source of values. */
typealias Source = io.reactivex.rxjava3.core.Observable<Any>
