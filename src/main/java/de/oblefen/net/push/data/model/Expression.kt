/*
 * Pairs a target string with an fn string; both are nullable.
 */
package de.oblefen.net.push.data.model

data class Expression(
    var target: String? = null,
    var fn: String? = null
)
