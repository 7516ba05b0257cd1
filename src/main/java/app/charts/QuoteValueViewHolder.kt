package app.charts

import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.ui.binding.FourTextBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The official-quote row (layout_instrument_official_quote): its date, quote, change and percent
 * are set by the adapter, with the formatters this holder resolves on first use.
 */
class QuoteValueViewHolder(val binding: FourTextBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    val dateFormatter: Lazy<DateFormatter> = inject()
    val numberFormatter: Lazy<NumberFormatter> = inject()
}
