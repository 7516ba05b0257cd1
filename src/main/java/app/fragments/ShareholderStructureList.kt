package app.fragments

import app.instrument.feed.ListHolder
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactValue

/** Shows the shareholder structure: the pie of the holders' shares and its legend. */
fun ListHolder.submitList(content: List<FactValue>) {
    addItem(CommonViewType.ChartPie(pieType, content))
    addItem(CommonViewType.ChartPieLegend(legendType, content))
}
