/*
 * Exposes RxJava's internal default callbacks and positive-argument check under local names.
 */
package support

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper

/** RxJava's default callbacks and argument checks. */
object Defaults {
    @JvmField
    val emptyAction: Action = Functions.EMPTY_ACTION

    @JvmField
    val emptyHandler: Consumer<Any> = Functions.emptyConsumer()

    /**
     * This consumer passes the error to RxJavaPlugins.onError wrapped in
     * OnErrorNotImplementedException.
     */
    @JvmField
    val emptyCallback: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /**
     * Throws IllegalArgumentException naming name when value is zero or negative, otherwise
     * returns value.
     */
    fun requirePositive(value: Int, name: String): Int = ObjectHelper.verifyPositive(value, name)
}
