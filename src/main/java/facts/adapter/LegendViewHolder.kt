package facts.adapter

import androidx.recyclerview.widget.RecyclerView
import app.actions.NumberFormatter
import app.ui.binding.ViewPairTextBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** One legend row of a pie chart: the slice's name, its share and its colour. */
class LegendViewHolder(val binding: ViewPairTextBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    val numberFormatter: NumberFormatter by inject()
}
