package disposables

/** A resource that can be disposed (RxJava's Disposable). */
interface Disposable : io.reactivex.rxjava3.disposables.Disposable
