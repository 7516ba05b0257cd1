package fund.instrument

import de.oblefen.net.data.model.CommonViewType

/**
 * Kind 0 updates the performance chart and kind 1 the calrolin. Other kinds show facts, passing
 * the list size as item count.
 */
class ChartUpdateAction(private val kind: Int, private val receiver: FundInstrumentFragment, private val facts: List<Any>) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val holder = receiver.adapter.listHolder()
                holder.updateViewType(CommonViewType.ChartPerformance(holder.performanceHeader, facts), facts.size)
            }
            1 -> {
                val holder = receiver.adapter.listHolder()
                holder.updateViewType(CommonViewType.Calrolin(holder.calrolinHeader, facts), facts.size)
            }
            else -> receiver.adapter.listHolder().showFacts(facts)
        }
    }
}
