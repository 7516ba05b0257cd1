package ui.arbitrage

import androidx.fragment.app.FragmentManager
import app.charts.ArbitrageFactViewHolder
import app.instrument.feed.CurrentDataViewHolder
import app.instrument.feed.LowHighViewHolder
import app.ui.binding.AbstractListItemBinding
import app.ui.binding.DetailCardBaseBinding
import app.ui.binding.ListItemBinding

/*
 * The current-data rows of the arbitrage list, one holder class per item type so that
 * ArbitrageAdapter can tell them apart: rate (60) and base (61) values, their low/high rows
 * (62, 63) and the base arbitrage row (64).
 */

class CurrentDataRateHolder(binding: AbstractListItemBinding) : CurrentDataViewHolder(binding)

/** [onChanged] redraws the list when the row reports a change. */
class CurrentDataBaseHolder(binding: AbstractListItemBinding, val onChanged: () -> Unit) : CurrentDataViewHolder(binding)

class CurrentDataRateLowHighHolder(binding: DetailCardBaseBinding) : LowHighViewHolder(binding)

class CurrentDataBaseLowHighHolder(binding: DetailCardBaseBinding) : LowHighViewHolder(binding)

class CurrentDataBaseArbitrageHolder(binding: ListItemBinding, host: FragmentManager?) : ArbitrageFactViewHolder(binding, host)
