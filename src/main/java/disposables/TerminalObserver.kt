package disposables

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/** The end of a chain: takes the values and the end, reports an error to RxJava's error handler; disposable. */
class TerminalObserver private constructor(private val delegate: LambdaObserver<Any>) : Observer<Any> by delegate, Disposable by delegate {
    constructor(kind: Int) : this(LambdaObserver<Any>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
}
