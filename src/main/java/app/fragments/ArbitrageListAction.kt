package app.fragments

import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper

/**
 * Shows the share's primary facts as the arbitrage rows of its detail list: the first emission adds
 * the item, later ones replace its facts in place ([kind] is the caller's branch number). No facts
 * add no item.
 */
class ArbitrageListAction(
    private val fragment: CommonShareCalrolinFragment,
    private val list: List<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val facts = list as List<FactWrapper>
        if (facts.isEmpty()) return
        val controller = fragment.adapter.getPresenter()
        val arbitrage = controller.items
            .filterIsInstance<CommonViewType.CurrentDataBaseArbitrage>()
            .firstOrNull()
        if (arbitrage == null) {
            controller.addItem(CommonViewType.CurrentDataBaseArbitrage(controller.arbitrageViewType, facts), facts.size)
        } else {
            arbitrage.facts = facts
        }
    }
}
