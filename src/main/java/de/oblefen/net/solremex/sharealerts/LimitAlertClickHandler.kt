/*
 * Callback contract letting a list row report a tap with its isin string.
 */
package de.oblefen.net.solremex.sharealerts

interface LimitAlertClickHandler {
    fun onClick(isin: String)
}
