/*
 * Callbacks that the alert rows call when a limit is tapped or long-pressed.
 */
package de.oblefen.net.solremex.limits

import de.oblefen.net.data.model.Limit

interface LimitAlertsClickHandler {
    fun onLimitClick(limit: Limit)
    fun onLimitLongClick(limit: Limit)
}
