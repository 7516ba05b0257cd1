package rxstate

/** RxJava's DisposableHelper (DISPOSED). */
typealias DisposableState = io.reactivex.rxjava3.internal.disposables.DisposableHelper
