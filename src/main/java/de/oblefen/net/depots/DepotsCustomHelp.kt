package de.oblefen.net.depots

/**
 * A depots page with a help page of its own, opened from the toolbar's help item: the pages'
 * DepotLabeled, whose label is the help page's address (remote config's finapi_faq_* keys).
 */
typealias DepotsCustomHelp = DepotLabeled
