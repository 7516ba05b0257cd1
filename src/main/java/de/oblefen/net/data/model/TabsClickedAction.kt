/*
 * Carries the position of a clicked tab plus an optional chip position.
 */
package de.oblefen.net.data.model

data class TabsClickedAction(
    var tabPosition: Int,
    val chipPosition: Int? = null,
)
