/*
 * Pairs a depot with its detail rows, whose list can be reassigned.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper

data class DepotDetailData(
    val depot: Depot,
    var depotDetailList: MutableList<DepotDetailWrapper>
)
