package de.oblefen.net.solremex.overview

import app.actions.ActionInvoker

/**
 * Observer callbacks of the overview screens, chosen by [kind]; 3: a loaded page of analyses goes
 * to the analyses overview's list (ActionInvoker 24 creates, appends to or replaces it).
 */
class DataHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> ActionInvoker(24, target, value)()
            else -> throw IllegalArgumentException("DataHandler: unknown kind $kind")
        }
    }
}
