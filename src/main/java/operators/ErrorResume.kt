package operators

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** A single that turns the error of [source] into a value: from [fallback] when set, else [fallbackValue]. */
class ErrorResume(val source: SingleSource<*>, val fallback: Function<in Throwable, out Any>?, val fallbackValue: Any?)
