package app.process

import instrument.detail.BaseDetailInstrumentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the shared review/query state flow for a detail fragment: each value the flow emits is
 * handed to the fragment's refresh callback. kind tells the call sites apart; scope is the
 * collecting coroutine's scope.
 */
class StateFlowCollector(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val fragment: BaseDetailInstrumentFragment<*, *>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.onDataRefresh()
    }
}
