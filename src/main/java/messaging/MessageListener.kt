package messaging

import player.PlayerEventListener

/** One event the player hands to each of its listeners. */
fun interface MessageListener {
    fun handlePlayerEvent(listener: PlayerEventListener)
}
