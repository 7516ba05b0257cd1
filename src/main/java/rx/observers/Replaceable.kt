package rx.observers

/** RxJava's CompletableObserver under the name the code uses. */
typealias Replaceable = io.reactivex.rxjava3.core.CompletableObserver
