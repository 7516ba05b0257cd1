package de.oblefen.net.depots

/** The depots screen under the name its tab titles are configured with (CallbackAdapter kind 22). */
typealias DepotTabsFragment = DepotsMainFragment
