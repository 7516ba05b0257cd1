/*
 * Flattens stored FactList entries into rows for a list. Each FactList with a non-empty headline
 * gets a header row. Then every FactValue of every Fact in it gets an item row whose year is that
 * Fact's headline. One overload takes a list of entries and the other takes a single entry, and
 * both produce the same layout.
 */
package de.oblefen.net.data.model.wrapper

import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.FactValue

data class FactListWrapper(
    val headerName: String = "",
    val viewType: Int,
    val factValue: FactValue? = null,
    val year: String? = null
) {

    companion object {
        const val VIEW_TYPE_HEADER=0
        /**
         * Only the header constant is visible outside the class. The list overload uses the
         * literals 0 and 1 instead of these constants.
         */
        private const val VIEW_TYPE_ITEM=1

        /**
         * Entries are processed in order and their rows are concatenated. For example, an entry
         * with headline X and two Facts holding 2 and 3 values yields one header and then five
         * items.
         */
        fun toFactListWrapper(factList: List<FactList>): List<FactListWrapper> {
            val wrapperList = mutableListOf<FactListWrapper>()

            factList.forEach { entry ->
                entry.headline?.let {
                    // A null or empty headline adds no header, but that entry's items are still
                    // added.
                    if(it.isNotEmpty()) wrapperList.add(FactListWrapper(it, 0))
                }
                entry.values.forEach { fact: Fact ->
                    fact.values.forEach { factValue ->
                        wrapperList.add(
                            FactListWrapper(
                                viewType = 1,
                                factValue = factValue,
                                year = fact.headline
                            )
                        )
                    }
                }
            }
            return wrapperList
        }

        fun toFactListWrapper(factList: FactList): List<FactListWrapper> {
            val wrapperList = mutableListOf<FactListWrapper>()

            factList.headline?.let {
                if(it.isNotEmpty()) wrapperList.add(FactListWrapper(it, VIEW_TYPE_HEADER))
            }
            factList.values.forEach { fact: Fact ->
                fact.values.forEach { factValue ->
                    wrapperList.add(
                        FactListWrapper(
                            viewType = VIEW_TYPE_ITEM,
                            factValue = factValue,
                            year = fact.headline
                        )
                    )
                }
            }
            return wrapperList
        }
    }
}
