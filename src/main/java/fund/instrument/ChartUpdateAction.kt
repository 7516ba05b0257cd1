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
                // Updating replaces the row: the list adds an item of a class it holds only once.
                holder.removeItemsOfType(CommonViewType.ChartPerformance::class)
                holder.addItem(CommonViewType.ChartPerformance(holder.chartPerformanceViewType, facts as List<FactWrapper>), facts.size)
            }
            1 -> {
                val holder = receiver.adapter.getPresenter()
                holder.removeItemsOfType(CommonViewType.Calrolin::class)
                holder.addItem(CommonViewType.Calrolin(holder.calrolinViewType, facts as List<FactWrapper>), facts.size)
            }
            else -> receiver.adapter.getPresenter().updateCurrentData(facts as List<FactWrapper>)
        }
    }
}
