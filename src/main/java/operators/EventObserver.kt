/*
 * Observes every signal for side effects and forwards each one unchanged.
 */
package operators

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** Calls [onNextAction], [onErrorAction] and [onCompleteAction] on each signal, then passes it on to [downstream]. */
class EventObserver(
    private val downstream: Observer<Any>,
    private val onNextAction: Consumer<in Any>,
    private val onErrorAction: Consumer<in Throwable>,
    private val onCompleteAction: Action,
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onNext(t: Any) {
        // The action sees the value before downstream does; an action that throws stops the value
        // here.
        onNextAction.accept(t)
        downstream.onNext(t)
    }

    override fun onError(e: Throwable) {
        // The error action runs even when downstream's own onError handler later throws.
        onErrorAction.accept(e)
        downstream.onError(e)
    }

    override fun onComplete() {
        // Runs before downstream learns of completion, so its effect is visible to downstream's
        // handler.
        onCompleteAction.run()
        downstream.onComplete()
    }
}
