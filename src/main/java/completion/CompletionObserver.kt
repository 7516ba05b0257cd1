package completion

import io.reactivex.rxjava3.core.Observer

/** Passes every signal on to [downstream]. */
class CompletionObserver(private val downstream: Observer<Any>, private val kind: Int) : Observer<Any> by downstream
