/*
 * Turns instrument groups, stored instruments and search history entries into list rows tagged as
 * header, item, search-history item or hint. Grouped input becomes a header, its items and an
 * optional hint per group, optionally after dropping groups by instrument type. Item rows built
 * with factKeys pick out those fact values at construction. The converters for stored data get
 * InstrumentService from Koin through a lazy inject delegate.
 */
package de.oblefen.net.data.model.wrapper

import app.actions.InstrumentService

import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.InstrumentGroup

import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject

data class InstrumentGroupWrapper (
    val headerName: String = "",
    val viewType: Int,
    val instrument: Instrument? = null,
    val factKeys: List<String>? = null,
    val hintText: String = ""
) : KoinComponent {

    /**
     * Stays null without factKeys. Otherwise it holds one entry per match, so a key found in two
     * facts adds two values and a missing key adds none.
     */
    private var keyValues: MutableList<FactValue>? = null

    // Collects the instrument's fact values for the given keys, in key order
    init {
        factKeys?.let {
            keyValues = ArrayList()
            it.forEach { id ->
                instrument?.facts?.forEach {
                    it.values.firstOrNull { it.key == id }?.run { keyValues?.add(this) }
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_SEARCH_HISTORY_ITEM = 2
        const val VIEW_TYPE_HINT = 3

        // Removes groups whose first instrument has one of these instrument types
        private fun filterDepotInstruments(instrumentGroups: List<InstrumentGroup>): List<InstrumentGroup> {
            // Works on a copy, so the caller's list stays unchanged. Removal goes through the
            // iterator because removing from the list while iterating over it would throw
            // ConcurrentModificationException. A group without instruments has a null type and is
            // kept.
            return instrumentGroups.toMutableList().apply {
                val iterator = listIterator()
                while (iterator.hasNext()) {
                    val instrumentGroup = iterator.next()
                    val instrumentType = instrumentGroup.instruments.firstOrNull()?.baseData?.instrumentType
                     if (instrumentType == 2 ||
                            instrumentType == 3 ||
                            instrumentType == 4 ||
                            instrumentType == 9 ||
                            instrumentType == 10
                    ) {
                        iterator.remove()
                    }
                }
            }
        }

        /**
         * For example, a group named A with two instruments and a hint yields header, item, item,
         * hint, while an unnamed group yields only its items.
         */
        fun toWrapper(instrumentGroups: List<InstrumentGroup>, factKeys: List<String>? = null, filterDepotInstruments: Boolean = false): List<InstrumentGroupWrapper> {
            val wrappers: MutableList<InstrumentGroupWrapper> = ArrayList()

            val instrGroups = if (filterDepotInstruments) {
                filterDepotInstruments(instrumentGroups)
            } else {
                instrumentGroups
            }

            for (item in instrGroups) {
                if (item.name.isNotEmpty() && item.instruments.isNotEmpty()) {
                    // The header also carries the group's first instrument, and the non-empty
                    // check stops a named empty group from showing a bare header.
                    wrappers.add(InstrumentGroupWrapper(headerName = item.name, viewType = VIEW_TYPE_HEADER, instrument = item.instruments.first()))
                }
                item.instruments.forEach { i ->
                    wrappers.add(InstrumentGroupWrapper(headerName = item.name, viewType = VIEW_TYPE_ITEM, instrument = i, factKeys = factKeys))
                }
                if (item.hintText.isNotEmpty()) {
                    wrappers.add(InstrumentGroupWrapper(viewType = VIEW_TYPE_HINT, hintText = item.hintText))
                }
            }
            return wrappers
        }

        fun toWrapper1(instruments: List<SearchHistoryInstrument>): List<InstrumentGroupWrapper> {
            // Resolved from Koin on first access, not at this declaration.
            val service: InstrumentService by inject(InstrumentService::class.java)
            val wrappers: MutableList<InstrumentGroupWrapper> = ArrayList()
            instruments.forEach {
                val instrument = service.run {
                    Instrument(baseData = it.baseData, facts = it.facts, integrationTags = it.integrationTags, bannerTag = it.bannerTag)
                }
                wrappers.add(InstrumentGroupWrapper(viewType = VIEW_TYPE_SEARCH_HISTORY_ITEM, instrument = instrument))
            }
            return wrappers
        }

        fun toWrapper(instruments: List<de.oblefen.net.data.local.room.entity.Instrument>): List<InstrumentGroupWrapper> {
            val service: InstrumentService by inject(InstrumentService::class.java)
            val wrappers: MutableList<InstrumentGroupWrapper> = ArrayList()
            instruments.forEach {
                // Each stored instrument is mapped through the service's toModel, and no factKeys
                // are passed, so keyValues stays null.
                val instrument = service.run { toModel(it) }
                wrappers.add(InstrumentGroupWrapper(viewType = VIEW_TYPE_ITEM, instrument = instrument))
            }
            return wrappers
        }

        fun toWrapper(instruments: ArrayList<Instrument>): List<InstrumentGroupWrapper> {
            val wrappers: MutableList<InstrumentGroupWrapper> = ArrayList()
            instruments.forEach {
                wrappers.add(InstrumentGroupWrapper(viewType = VIEW_TYPE_ITEM, instrument = it))
            }
            return wrappers
        }
    }
}
