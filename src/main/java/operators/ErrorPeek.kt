package operators

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer

/** A single that runs [onErrorAction] on the error of [source] before passing it on. */
class ErrorPeek(val source: SingleSource<*>, val onErrorAction: Consumer<in Throwable>)
