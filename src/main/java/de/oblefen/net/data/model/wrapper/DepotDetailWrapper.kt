/*
 * Turns depot instrument groups into one flat list of rows, each marked as a header or an item by
 * its view type.
 */
package de.oblefen.net.data.model.wrapper

import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotInstrumentGroup

data class DepotDetailWrapper(
    val headerName: String = "",
    val viewType: Int,
    val depotInstrument: DepotInstrument? = null
) {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1

        // Flattens the groups into a list with a header row before each group's first instrument
        fun toDepotDetailWrapper(depotInstrumentGroups: List<DepotInstrumentGroup>): List<DepotDetailWrapper> {
            val depotDetailWrappers = ArrayList<DepotDetailWrapper>()
            for (instrumentGroup in depotInstrumentGroups) {
                val instruments = instrumentGroup.instruments
                instruments.forEachIndexed { index, instrument ->
                    if (index == 0) {
                        depotDetailWrappers.add(
                            DepotDetailWrapper(
                                instrumentGroup.name,
                                VIEW_TYPE_HEADER
                            )
                        )
                    }

                    depotDetailWrappers.add(
                        DepotDetailWrapper(
                            depotInstrument = instrument,
                            viewType = VIEW_TYPE_ITEM
                        )
                    )
                }
            }
            // Example: group A with two instruments and group B with one give five rows: header A,
            // item, item, header B, item.
            return depotDetailWrappers
        }
    }
}
