/*
 * Pairs a depot with a title and a subtitle string.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.Depot

data class LocalDepotData(
    val title: String,
    val subTitle: String,
    val depot: Depot
)
