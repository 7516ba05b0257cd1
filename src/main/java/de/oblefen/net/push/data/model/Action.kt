/*
 * Holds string constants for the join, leave, leave-all and reset actions.
 */
package de.oblefen.net.push.data.model

class Action {
    companion object {
        const val JOIN = "join"
        const val LEAVE = "leave"
        const val LEAVE_ALL = "leaveAll"
        const val RESET = "reset"
    }
}
