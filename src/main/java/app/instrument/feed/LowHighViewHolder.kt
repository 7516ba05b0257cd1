/*
 * Binds a low/high card: the caption shows the fact's key, and headline and subtitle show the
 * formatted low and high. markerHelper is then handed current, low and high with the card's spacer
 * and container views to lay out a marker.
 */
package app.instrument.feed

import app.actions.MarkerLayoutHelper
import app.actions.NumberFormatter
import app.ui.binding.DetailCardBaseBinding
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactType
import de.oblefen.net.data.model.wrapper.FactWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class LowHighViewHolder(val binding: DetailCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val numberFormatter: NumberFormatter by inject()
    private val markerHelper: MarkerLayoutHelper by inject()

    fun bindLowHigh(currentData: CommonViewType.CurrentDataLowHigh, position: Int) {
        (currentData.facts[position] as FactWrapper).factValue?.let {
            if (it.type == FactType.LOW_HIGH.ordinal) {
                val key = it.key
                // A null current becomes 0.0.
                val current = it.current?.toDouble() ?: 0.0
                val low = it.low
                val high = it.high
                // An empty symbol adds nothing; "%" is appended as " %".
                val symbol = if (it.symbol.isEmpty()) "" else " ${it.symbol}"
                binding.setCaption(key)
                binding.setHeadline("${numberFormatter.formatWithPreference(low)}$symbol")
                binding.setSubtitle("${numberFormatter.formatWithPreference(high)}$symbol")
                markerHelper.postMarkerLayout(
                    current,
                    low,
                    high,
                    binding.topSpacer,
                    binding.spacerView,
                    binding.cardContainer,
                    binding
                )
                binding.executePendingBindings()
            }
        }
    }
}
