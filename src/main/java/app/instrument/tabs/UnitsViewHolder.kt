package app.instrument.tabs

import app.actions.NumberFormatter
import app.instrument.feed.CurrentDataViewHolder
import app.ui.binding.AbstractListItemBinding
import org.koin.core.component.inject

/**
 * A row of a commodity's units: a section header, or "key unit" with the price per unit
 * (bound by InstrumentTabsAdapter).
 */
class UnitsViewHolder(binding: AbstractListItemBinding) : CurrentDataViewHolder(binding) {
    val numberFormatterLazy: Lazy<NumberFormatter> = inject()
}
