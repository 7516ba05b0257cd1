/*
 * Flattens a DepotOverview into header and item rows for a list. Each converter picks depots out
 * of depotOverview.depots, adds one header row tagged with a DepotType and then item rows that
 * carry the depot. Every row copies token and date from the overview. An item row's isStartPage is
 * set when the depot's id equals the user's start page id. The app converters match one depot by
 * name, and the web converters filter by type.
 */
package de.oblefen.net.data.model.wrapper

import app.account.UserManager
import resources.ResourceProvider
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotOverview
import de.oblefen.net.data.model.DepotType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * viewType holds VIEW_TYPE_HEADER or VIEW_TYPE_ITEM. Header rows built here pass null for depot
 * and keep the default isStartPage of false, so only item rows can be marked as the start page.
 */
data class DepotOverviewWrapper(
    val viewType: Int,
    val depotType: Int? = null,
    val depot: Depot? = null,
    val token: String,
    val date: String,
    val isStartPage: Boolean = false
) {

    /**
     * The companion is a KoinComponent so get can resolve ResourceProvider and UserManager. The
     * lazy delegates defer that lookup to the first converter call, so Koin must be started before
     * any converter runs.
     */
    companion object : KoinComponent {

        private val resourcesUtil by lazy { get<ResourceProvider>() }
        private val userManager by lazy { get<UserManager>() }

        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1

        /**
         * Returns either an empty list or exactly two rows, a header followed by the matched
         * depot. If no depot has the name, the section disappears entirely, header included.
         */
        fun toAppDepotWrapper(depotOverview: DepotOverview): List<DepotOverviewWrapper> {
            val startPage = userManager.getStartPageId()
            val wrapperList = mutableListOf<DepotOverviewWrapper>()

            // string resource holding the name of the app depot
            val appDepotName = resourcesUtil.loadString(2131951904)
            // The match uses the name alone, not the type, so a depot of any type with that name
            // qualifies. If several share the name, only the first in list order is used.
            val depot =
                depotOverview.depots.firstOrNull { it.name == appDepotName }
            depot?.let { d ->
                wrapperList.add(
                    DepotOverviewWrapper(
                        VIEW_TYPE_HEADER,
                        DepotType.APP_DEPOT.type,
                        null,
                        depotOverview.token,
                        depotOverview.date
                    )
                )
                // The start page id is read once per call, so every row built in this call is
                // compared against the same value.
                wrapperList.add(
                    DepotOverviewWrapper(
                        VIEW_TYPE_ITEM,
                        DepotType.APP_DEPOT.type,
                        d,
                        depotOverview.token,
                        depotOverview.date,
                        startPage == d.id
                    )
                )
            }
            return wrapperList
        }

        /**
         * Works like toAppDepotWrapper but uses a different string resource and tags rows with
         * DepotType.APP_WATCHLIST. It likewise returns zero or two rows.
         */
        fun toAppWatchlistWrapper(depotOverview: DepotOverview): List<DepotOverviewWrapper> {
            val startPage = userManager.getStartPageId()
            val wrapperList = mutableListOf<DepotOverviewWrapper>()

            // string resource holding the name of the app watchlist
            val appWatchlistName = resourcesUtil.loadString(2131951905)
            val watchlist =
                depotOverview.depots.firstOrNull { it.name == appWatchlistName }
            watchlist?.let { w ->
                wrapperList.add(
                    DepotOverviewWrapper(
                        VIEW_TYPE_HEADER,
                        DepotType.APP_WATCHLIST.type,
                        null,
                        depotOverview.token,
                        depotOverview.date
                    )
                )
                wrapperList.add(
                    DepotOverviewWrapper(
                        VIEW_TYPE_ITEM,
                        DepotType.APP_WATCHLIST.type,
                        w,
                        depotOverview.token,
                        depotOverview.date,
                        startPage == w.id
                    )
                )
            }

            return wrapperList
        }

        /**
         * Unlike the app converters, this always emits the header, even when no depot matches. For
         * example, if three depots have two of type WEB_DEPOT, the result is three rows: the
         * header, then those two in their original order.
         */
        fun toWebDepotWrapper(depotOverview: DepotOverview): List<DepotOverviewWrapper> {
            val startPage = userManager.getStartPageId()
            val wrapperList = mutableListOf<DepotOverviewWrapper>()
            val webDepots = depotOverview.depots.filter {
                it.type == DepotType.WEB_DEPOT.type
            }
            wrapperList.add(
                DepotOverviewWrapper(
                    VIEW_TYPE_HEADER,
                    DepotType.WEB_DEPOT.type,
                    null,
                    depotOverview.token,
                    depotOverview.date
                )
            )
            webDepots.forEach {
                wrapperList.add(
                    DepotOverviewWrapper(
                        VIEW_TYPE_ITEM,
                        DepotType.WEB_DEPOT.type,
                        it,
                        depotOverview.token,
                        depotOverview.date,
                        startPage == it.id
                    )
                )
            }
            return wrapperList
        }

        /**
         * Follows toWebDepotWrapper but filters on WEB_WATCHLIST. An overview with no depots still
         * yields a list holding only the header row.
         */
        fun toWebWatchlistWrapper(depotOverview: DepotOverview): List<DepotOverviewWrapper> {
            val startPage = userManager.getStartPageId()
            val wrapperList = mutableListOf<DepotOverviewWrapper>()
            val webWatchlists = depotOverview.depots.filter {
                it.type == DepotType.WEB_WATCHLIST.type
            }
            wrapperList.add(
                DepotOverviewWrapper(
                    VIEW_TYPE_HEADER,
                    DepotType.WEB_WATCHLIST.type,
                    null,
                    depotOverview.token,
                    depotOverview.date
                )
            )
            webWatchlists.forEach {
                wrapperList.add(
                    DepotOverviewWrapper(
                        VIEW_TYPE_ITEM,
                        DepotType.WEB_WATCHLIST.type,
                        it,
                        depotOverview.token,
                        depotOverview.date,
                        startPage == it.id
                    )
                )
            }
            return wrapperList
        }
    }
}
