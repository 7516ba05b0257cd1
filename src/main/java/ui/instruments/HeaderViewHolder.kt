/*
 * Holds the data-bound instrument row for the adapter mode whose headers have an action button,
 * and carries the instrument click listener and the delete-all handler next to the binding. The
 * type formatter is injected lazily, so it is resolved from Koin's global context on first access.
 */
package ui.instruments

import androidx.recyclerview.widget.RecyclerView

import app.actions.InstrumentTypeFormatter
import app.ads.list.DepotClickListener
import org.koin.core.context.GlobalContext
import app.core3.DeleteAllClickHandler
import app.ui.binding.RowBinding

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeaderViewHolder(
    val binding: RowBinding,
    val clickHandler: DepotClickListener,
    val deleteAllClickHandler: DeleteAllClickHandler
) : RecyclerView.ViewHolder(binding.root), KoinComponent
{
    val instrumentTypeFormatter: InstrumentTypeFormatter by inject()

    // Resolves dependencies from Koin's global context (GlobalContext).
    override fun getKoin(): Koin
    {
        return GlobalContext.get()
    }
}
