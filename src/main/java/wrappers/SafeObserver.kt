package wrappers

import io.reactivex.rxjava3.core.Observer

/** RxJava's SafeObserver over [downstream]; [attach] records the observer that feeds it. */
class SafeObserver(downstream: Observer<Any>) : Observer<Any> by io.reactivex.rxjava3.observers.SafeObserver(downstream) {
    var inner: Observer<Any>? = null
        private set

    fun attach(observer: Observer<Any>) {
        inner = observer
    }
}
