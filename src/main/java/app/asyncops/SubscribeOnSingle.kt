/*
 * Wraps a Single so every subscription to it starts on RxJava's io scheduler.
 */
package app.asyncops

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/** Subscribes to [source] on a background thread. */
class SubscribeOnSingle(private val source: Single<Any>, private val owner: Any, private val kind: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        // Each observer causes a separate subscription to source.
        source.subscribeOn(Schedulers.io()).subscribe(observer)
    }
}
