/*
 * Reports a push channel row's switch change and its new checked state.
 */
package de.oblefen.net.solremex.marketalerts

import de.oblefen.net.data.model.PushChannel

interface MarketAlertSubscriptionSwitchListener {
    fun onSwitchMarketAlertSubscription(pushChannel: PushChannel, isChecked: Boolean)
}
