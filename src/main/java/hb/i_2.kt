package hb

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** RxJava's PublishSubject under R8's short name: items go to the observers subscribed at the time. */
class i_2 : k() {

    private val inner: PublishSubject<Any> = PublishSubject.create()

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
