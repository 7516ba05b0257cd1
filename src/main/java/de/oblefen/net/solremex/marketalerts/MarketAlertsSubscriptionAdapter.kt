/*
 * Binds a fixed list of push channels to switch rows, one row per channel. Each view holder is
 * built from an inflated SwitchBinding and given the listener the adapter received.
 * onBindViewHolder hands the holder the channel at its position, so every toggle reaches that
 * listener together with its channel.
 */
package de.oblefen.net.solremex.marketalerts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchBinding
import de.oblefen.net.data.model.PushChannel

class MarketAlertsSubscriptionAdapter(
    private val pushChannels: List<PushChannel>,
    private val marketAlertSubscriptionSwitchListener: MarketAlertSubscriptionSwitchListener
) :
    RecyclerView.Adapter<MarketAlertsSubscriptionItemViewHolder>() {
    override fun getItemCount(): Int {
        return pushChannels.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MarketAlertsSubscriptionItemViewHolder {
        val binding = SwitchBinding.inflate(
            LayoutInflater.from(parent.context),
                parent, false
            )
        return MarketAlertsSubscriptionItemViewHolder(binding, marketAlertSubscriptionSwitchListener)
    }

    override fun onBindViewHolder(holder: MarketAlertsSubscriptionItemViewHolder, position: Int) {
        holder.bind(pushChannels[position])
    }
}
