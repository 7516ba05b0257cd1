/*
 * Heading row holder for the subscriptions list. Its bind copies only the wrapper's title into the
 * one-text binding and ignores its alerts, news and isin.
 */
package de.oblefen.net.solremex.sharealerts

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OneTextBinding
import org.koin.core.component.KoinComponent

class LimitAndNewsAlertsHeadingViewHolder(private val binding: OneTextBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    fun bind(limitAndNewsSubscriptionWrapper: LimitAndNewsSubscriptionWrapper) {
        binding.setLabel(limitAndNewsSubscriptionWrapper.title)
    }

}
