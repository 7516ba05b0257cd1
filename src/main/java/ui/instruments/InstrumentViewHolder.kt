/*
 * Holds the data-bound instrument row for the plain list mode with its instrument click listener;
 * the type formatter is injected lazily on first access.
 */
package ui.instruments

import androidx.recyclerview.widget.RecyclerView

import app.actions.InstrumentTypeFormatter
import app.ads.list.DepotClickListener
import org.koin.core.context.GlobalContext
import app.ui.binding.RowBinding

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InstrumentViewHolder(val binding: RowBinding, val clickHandler: DepotClickListener) : RecyclerView.ViewHolder(binding.root), KoinComponent
{
    val instrumentTypeFormatter: InstrumentTypeFormatter by inject()

    // Resolves injections from Koin's global context, so this holder needs no scoped component.
    override fun getKoin(): Koin
    {
        return GlobalContext.get()
    }
}
