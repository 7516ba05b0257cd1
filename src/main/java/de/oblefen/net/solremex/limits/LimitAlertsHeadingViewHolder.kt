/*
 * Holds one section heading row of the limit alerts list; bind writes the given title into the
 * row's bound text.
 */
package de.oblefen.net.solremex.limits

import androidx.recyclerview.widget.RecyclerView
import databinding.TextItemBinding
import org.koin.core.component.KoinComponent

class LimitAlertsHeadingViewHolder(
    private val binding: TextItemBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    fun bind(title: String) {
        binding.text = title
    }
}
