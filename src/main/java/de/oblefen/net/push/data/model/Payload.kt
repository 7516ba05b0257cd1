package de.oblefen.net.push.data.model

/**
 * Holds quote request's payload
 */
data class Payload(
    var type: String? = null,
    var id: String? = null,
    var provider: String? = null,
    var currency: String? = null,
    var exchange: String? = null,
    var room: String? = null,
    var template: String? = null,
    var content: String? = null,
    var pushId: String? = null,
    var simulate: Boolean? = null,
    var expressions: List<Expression>? = null
)
