package operators

import io.reactivex.rxjava3.core.Observer

/** Passes every signal on to [downstream]. */
class ForwardingObserver(private val downstream: Observer<Any>) : Observer<Any> by downstream
