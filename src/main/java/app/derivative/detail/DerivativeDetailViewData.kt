package app.derivative.detail

import app.charts.FactsAdapter
import de.oblefen.net.data.model.wrapper.FactWrapper

/** What the derivative detail list shows: the derivative's facts. */
data class DerivativeDetailViewData(val facts: List<FactWrapper>)

/** One page of the derivative detail list: the view data shown in it. */
class Page(val items: List<DerivativeDetailViewData>)

/** Shows the page's facts in the list. */
fun FactsAdapter.setPage(page: Page) {
    setFacts(page.items.flatMap { it.facts })
}

/** Shows the derivative's calrolin (its list of facts) in the calrolin rows, after its quote and chart. */
@Suppress("UNCHECKED_CAST")
fun app.ui2.LazyPresenterHolder.setCalrolin(facts: Any?) {
    getPresenter().addItem(de.oblefen.net.data.model.CommonViewType.Calrolin(getPresenter().getArbitrageViewType(), facts as List<FactWrapper>))
}

/** Shows one of the derivative's three fact groups (0, 1 or 2) as its own facts section, after its quote and chart. */
@Suppress("UNCHECKED_CAST")
fun app.ui2.LazyPresenterHolder.setFacts(group: Int, facts: Any?) {
    getPresenter().addItem(de.oblefen.net.data.model.CommonViewType.Data(getPresenter().dataViewType + group, facts as List<FactWrapper>))
}
