package de.oblefen.net.depots

/** A depots page with a help page of its own, opened from the toolbar's help item. */
interface DepotsCustomHelp {
    fun getHelpUrl(): String
}
