package observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/** Hands each value to onNext, an error to onError and the end to onComplete; or passes all on to a downstream observer. */
class CallbackObserver private constructor(private val delegate: Observer<Any>, private val disposable: Disposable) :
    Observer<Any> by delegate, Disposable by disposable {
    constructor(onNext: Consumer<in Any>, onError: Consumer<in Throwable>, onComplete: Action) :
        this(LambdaObserver<Any>(onNext, onError, onComplete, Functions.emptyConsumer()))

    private constructor(observer: LambdaObserver<Any>) : this(observer, observer)

    constructor(downstream: Observer<Any>) : this(downstream, (downstream as? Disposable) ?: Disposable.empty())
}
