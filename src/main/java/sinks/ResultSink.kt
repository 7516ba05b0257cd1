package sinks

import disposal.Handle
import java.util.concurrent.atomic.AtomicReference

/** The sink of an RxJava operator: the value reference, the upstream and extra handles and the downstream observer. */
class ResultSink(@JvmField val observer: Any?) : AtomicReference<Any?>() {
    @JvmField
    val handleRef = AtomicReference<Handle?>()

    @JvmField
    val extraRef = AtomicReference<Handle?>()
}
