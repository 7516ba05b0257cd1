package disposal

/** RxJava's Disposable under the name the merged adapter uses. */
typealias Handle = io.reactivex.rxjava3.disposables.Disposable
