/*
 * Hands every Subject and Observer call to an inner PublishSubject, so this subject shows no
 * replay and only live delivery.
 */
package subjects

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/** RxJava's PublishSubject: passes each value on to the observers subscribed at that time. */
class PublishingSubject<T : Any> : Subject<T>() {
    /**
     * It stores no values, so anything sent before a subscriber arrives is lost to that
     * subscriber.
     */
    private val subject = PublishSubject.create<T>()

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    /**
     * After a terminal event, late subscribers receive only that event.
     */
    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable
}
