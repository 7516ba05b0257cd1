package hb

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** RxJava's SerializedSubject under R8's short name: signals to actual are serialized; i() gives it as a plain Subject. */
class j_2(actual: k) : k() {

    private val inner: k = actual.toSerialized()

    fun i(): k = this

    override fun hasObservers() = inner.hasObservers()

    override fun hasThrowable() = inner.hasThrowable()

    override fun hasComplete() = inner.hasComplete()

    override fun getThrowable() = inner.throwable

    override fun subscribeActual(observer: Observer<in Any>) {
        inner.subscribe(observer)
    }

    override fun onSubscribe(d: Disposable) = inner.onSubscribe(d)

    override fun onNext(t: Any) = inner.onNext(t)

    override fun onError(e: Throwable) = inner.onError(e)

    override fun onComplete() = inner.onComplete()
}
