package app.ads

import app.actions.DateFormatter
import app.actions.NumberFormatter

import app.ui.binding.ExpandableSmallBinding

import androidx.recyclerview.widget.RecyclerView

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Row of the government bonds list (view type 30): a group header or one bond with its date and
 * change. The formatters are resolved from Koin on first use.
 */
class GovernmentBondViewHolder(
    val binding: ExpandableSmallBinding
) : RecyclerView.ViewHolder(binding.e), KoinComponent {

    val formatterLazy: Lazy<NumberFormatter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NumberFormatter>() }

    val dateFormatterLazy: Lazy<DateFormatter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DateFormatter>() }
}
