package facts.adapter

import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.ui.binding.TextPairBinding2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** One payout of the payout calendar: its date and amount. */
class PayoutsCalendarViewHolder(val binding: TextPairBinding2) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    val dateFormatter: DateFormatter by inject()
    val numberFormatter: NumberFormatter by inject()
}
