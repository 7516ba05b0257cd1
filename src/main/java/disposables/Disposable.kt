package disposables

/** RxJava's Disposable. */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
