/*
 * Holds the binding and the shared click listener for one backtest instrument row, plus formatters
 * that are resolved lazily.
 */
package de.oblefen.net.depots

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryTextsBinding
import app.flow.KoinLazyProvider
import app.ads.list.DepotClickListener
import org.koin.core.component.KoinComponent

class InstrumentViewHolder(binding: SummaryTextsBinding, instrumentListener: DepotClickListener) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    val binding: SummaryTextsBinding = binding

    val instrumentListener: DepotClickListener = instrumentListener

    /**
     * Resolved on its first read. The adapter reads it and casts it to a NumberFormatter when it
     * fills in the backtest percentages.
     */
    val numberFormatterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 15))

    val dateFormatterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 16))

}
