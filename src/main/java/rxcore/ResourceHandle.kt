package rxcore

/** RxJava's Disposable. */
typealias ResourceHandle = io.reactivex.rxjava3.disposables.Disposable
