/*
 * Row model for the subscriptions adapter. Its type chooses a heading or alert layout and defaults
 * to alert, so heading rows need little more than a title.
 */
package de.oblefen.net.solremex.sharealerts

import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.PushChannel

data class LimitAndNewsSubscriptionWrapper(
    val type: Int = SolreMexSubscriptionsAdapter.TYPE_ALERT,
    val title: String,
    val isin: String = "",
    val limitAlerts: List<Limit> = emptyList(),
    val newsAlert: PushChannel? = null
)
