/*
 * Enumerates four plain choices, ask, bid, all and custom, carrying no data.
 */
package de.oblefen.net.push.data.model

enum class Templates {
    ASK,
    BID,
    ALL,
    CUSTOM
}
