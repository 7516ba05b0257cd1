/*
 * Flattens fact data from several sources into one ordered list of rows, each either a header
 * holding only a name or an item holding one FactValue. Every converter walks its source in order,
 * optionally adds a VIEW_TYPE_HEADER row, then adds one VIEW_TYPE_ITEM row per value. The
 * converters differ in the source type, in whether a headline or key list selects and orders the
 * output, and in when a header is left out.
 */
package de.oblefen.net.data.model.wrapper

import android.os.Parcelable

import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.InstrumentGroup

import kotlinx.parcelize.Parcelize

/**
 * Header rows leave factValue null and item rows leave headerName empty, so viewType tells a
 * reader which field is meaningful.
 */
@Parcelize
data class FactWrapper (
    val headerName: String = "",
    val viewType: Int,
    val factValue: FactValue? = null
) : Parcelable {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1

        /**
         * Adds at most one header per group, and only when withHeader is set and the name is not
         * blank (whitespace-only counts as blank). All values of all facts of all instruments
         * follow with no per-fact headers, so a group without values still gets its header.
         */
        fun instrumentGroupToFactWrapper(instrumentGroups : List<InstrumentGroup>, withHeader: Boolean) : List<FactWrapper> {
            val wrappers : MutableList<FactWrapper> = ArrayList()
            instrumentGroups.forEach {
                if(withHeader && !it.name.isBlank()) {
                    wrappers.add(FactWrapper(headerName = it.name, viewType = VIEW_TYPE_HEADER))
                }
                it.instruments.forEach { instrument ->
                    instrument.facts.forEach { fact ->
                        fact.values.forEach { value ->
                            wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = value))
                        }
                    }
                }
            }
            return wrappers
        }

        /**
         * Adds a header for each fact even when its headline is empty, so a fact with no values
         * yields a lone header row.
         */
        fun toWrapper(facts : List<de.oblefen.net.data.local.room.entity.Fact>) : List<FactWrapper> {
            val wrappers : MutableList<FactWrapper> = ArrayList()
            facts.forEach { fact ->
                wrappers.add(FactWrapper(headerName = fact.headline, viewType = VIEW_TYPE_HEADER))
                fact.values.forEach { value ->
                    wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = value))
                }
            }
            return wrappers
        }

        /**
         * With a headline list, output follows the list order rather than the facts order. Each
         * headline takes only the first fact with that headline, and unmatched headlines are
         * skipped. For example, headlines [B, A] over facts A, B put B's rows first.
         */
        fun toWrapperByFactHeadline(facts : List<de.oblefen.net.data.model.Fact>, factHeadlines : List<String>? = null, withHeader : Boolean) : List<FactWrapper> {
            val wrappers : MutableList<FactWrapper> = ArrayList()

            factHeadlines?.let {
                it.forEach { headline ->
                    facts.firstOrNull{ it?.headline == headline}?.run {
                        if (withHeader && headline.isNotEmpty()) wrappers.add(FactWrapper(headerName = headline, viewType = VIEW_TYPE_HEADER))
                        values.forEach { value ->
                            wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = value))
                        }
                    }
                }
            } ?: run {
                // Without a headline list every fact is emitted in order, and with withHeader its
                // header is added even for an empty headline, unlike the branch above.
                facts.forEach { fact ->
                    if(withHeader) wrappers.add(FactWrapper(headerName = fact.headline, viewType = VIEW_TYPE_HEADER))
                    fact.values.forEach { value ->
                        wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = value))
                    }
                }
            }
            return wrappers
        }

        /**
         * Each key takes the first matching value from every fact, so one key can yield several
         * items. A header is skipped only when it equals the last header written, which merges
         * consecutive runs only. For example, keys [a, c, b] with a and b in fact X and c in fact
         * Y give X, a, Y, c, X, b.
         */
        fun toWrapperByFactKey(facts : List<de.oblefen.net.data.model.Fact>, factKeys : List<String>? = null, withHeader : Boolean) : List<FactWrapper> {
            val wrappers : MutableList<FactWrapper> = ArrayList()

            factKeys?.let {
                var lastFactHeadline = ""
                it.forEach { key ->
                    facts.forEach { fact ->
                        fact.values.firstOrNull{ it.key == key}?.run {
                            if (withHeader && fact.headline.isNotEmpty() && lastFactHeadline != fact.headline) {
                                wrappers.add(FactWrapper(headerName = fact.headline, viewType = VIEW_TYPE_HEADER))
                                lastFactHeadline = fact.headline
                            }
                            wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = this))
                        }
                    }
                }
            } ?: run {
                facts.forEach { fact ->
                    if(withHeader) wrappers.add(FactWrapper(headerName = fact.headline, viewType = VIEW_TYPE_HEADER))
                    fact.values.forEach { value ->
                        wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = value))
                    }
                }
            }
            return wrappers
        }

        /**
         * Selects like toWrapperByFactHeadline but over stored facts; the list is required,
         * headers default on, and an empty list returns no rows.
         */
        fun toWrapperByRoomDbFactHeadline(facts : List<de.oblefen.net.data.local.room.entity.Fact>, factHeadlines : List<String>, withHeader : Boolean = true) : List<FactWrapper> {
            val wrappers : MutableList<FactWrapper> = ArrayList()

            factHeadlines.let {
                it.forEach { headline ->
                    facts.firstOrNull{ it.headline == headline}?.run {
                        if (withHeader && headline.isNotEmpty()) wrappers.add(FactWrapper(headerName = headline, viewType = VIEW_TYPE_HEADER))
                        values.forEach { value ->
                            wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = value))
                        }
                    }
                }
            }
            return wrappers
        }

        fun toWrapper(fact: de.oblefen.net.data.local.room.entity.Fact): List<FactWrapper> {
            val wrappers: MutableList<FactWrapper> = ArrayList()
            // The header is added unconditionally, so the result is never empty.
            wrappers.add(FactWrapper(headerName = fact.headline, viewType = VIEW_TYPE_HEADER))
            fact.values.forEach { value ->
                wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = value))
            }
            return wrappers
        }

        fun toWrapper(facts : List<FactValue>, withHeader : Boolean, headerName : String = "") : List<FactWrapper> {
            val wrappers : MutableList<FactWrapper> = ArrayList()
            // An empty input yields an empty list rather than a lone header.
            if(withHeader && facts.isNotEmpty()) wrappers.add(FactWrapper(headerName = headerName, viewType = VIEW_TYPE_HEADER))
            facts.forEach { item ->
                wrappers.add(FactWrapper(viewType = VIEW_TYPE_ITEM, factValue = item))
            }
            return wrappers
        }
    }
}
