package de.oblefen.net.push.data.model

/**
 * Wrapper for each quote request it's corresponding action and payload
 */
data class PushRequestItem(
    var action: String? = null,
    var payload: Payload? = null
)
