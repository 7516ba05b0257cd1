/*
 * Fills one switch row from a push channel and sends the user's toggles to the listener together
 * with that channel.
 */
package de.oblefen.net.solremex.marketalerts

import app.account.UserManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchBinding
import de.oblefen.net.data.model.PushChannel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MarketAlertsSubscriptionItemViewHolder(
    private val binding: SwitchBinding,
    private val marketAlertSubscriptionSwitchListener: MarketAlertSubscriptionSwitchListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    val userManager: UserManager by inject()

    fun bind(pushChannel: PushChannel) {
        binding.setTitle(pushChannel.description)
        binding.setSubtitle(pushChannel.teaser)
        binding.setChecked(pushChannel.isEnabled)
        // The old listener is cleared before executePendingBindings applies the new checked state,
        // so a recycled row does not report a change for its previous channel.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.executePendingBindings()
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            this.marketAlertSubscriptionSwitchListener.onSwitchMarketAlertSubscription(pushChannel, isChecked)
            // Keeps the binding's checked value equal to the switch, so a later binding pass does
            // not undo the user's toggle.
            binding.setChecked(isChecked)
        }
    }
}
