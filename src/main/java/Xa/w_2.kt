/*
 * Shares one upstream subscription to source among all observers. Observers join the inner
 * ObservablePublish, but source is subscribed only when connect is called. reset clears a
 * terminated connection so that a later connect subscribes again.
 */
package Xa

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish
import io.reactivex.rxjava3.observables.ConnectableObservable

/** RxJava's ObservablePublish (publish()) under R8's short name: one upstream subscription shared once connected. */
@Suppress("UNCHECKED_CAST")
class w_2(source: ObservableSource<*>) : ConnectableObservable<Any>() {

    private val inner = ObservablePublish(source as ObservableSource<Any>)

    /**
     * connection is handed the Disposable that ends the shared upstream subscription.
     */
    override fun connect(connection: Consumer<in Disposable>) = inner.connect(connection)

    override fun reset() = inner.reset()

    override fun subscribeActual(observer: Observer<in Any>) {
        inner.subscribe(observer)
    }
}
