/*
 * Produces one of two values when it is invoked as a no-argument function, and the value it
 * produces depends on kind. For kind 0, it adds a NetworkTypeAdapter to processor.c.c() and then
 * calls b for the IOMBSchema class. For any other kind, it calls b for a Moshi
 * List<StandardProcessedEvent> type and wraps the result in p_2 with 1.
 */
package analytics.iomb

import W6.F_2
import com.squareup.moshi.Types
import W6.p_2
import X6.e_2
import de.daltalix.lib.iomb.measurements.common.network.NetworkMonitor.NetworkTypeAdapter
import de.daltalix.lib.iomb.measurements.common.processor.StandardProcessedEvent
import de.daltalix.lib.iomb.measurements.iomb.processor.IOMBSchema
import de.daltalix.lib.iomb.measurements.iomb.processor.b_2
import kotlin.jvm.internal.Lambda

internal class ProcessorFactory(
    private val processor: b_2,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Every kind except 0 takes the else branch, not only kind 1.
     */
    override fun invoke(): Any = when (kind) {
        0 -> F_2(
            processor.c.c().apply {
                // Only this branch adds the NetworkTypeAdapter.
                b(NetworkTypeAdapter())
            }
        ).b(IOMBSchema::class.java, e_2.a, null)

        else -> p_2(
            F_2(processor.c.c()).b(
                Types.newParameterizedType(List::class.java, StandardProcessedEvent::class.java),
                e_2.a,
                null,
            ),
            1,
        )
    }
}
