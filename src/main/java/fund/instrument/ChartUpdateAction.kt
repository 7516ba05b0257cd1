package fund.instrument

import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper

/**
 * Kind 0 updates the performance chart and kind 1 the calrolin. Other kinds show facts, passing
 * the list size as item count.
 */
class ChartUpdateAction(private val kind: Int, private val receiver: FundInstrumentFragment, private val facts: List<Any>) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val holder = receiver.adapter.getPresenter()
                holder.updateViewType(CommonViewType.ChartPerformance(holder.performanceHeader, facts as List<FactWrapper>), facts.size)
            }
            1 -> {
                val holder = receiver.adapter.getPresenter()
                holder.updateViewType(CommonViewType.Calrolin(holder.calrolinHeader, facts as List<FactWrapper>), facts.size)
            }
            else -> receiver.adapter.getPresenter().showFacts(facts)
        }
    }
}
