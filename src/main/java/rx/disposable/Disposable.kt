package rx.disposable

/** RxJava's Disposable under the name the code uses. */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
