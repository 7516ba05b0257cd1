/*
 * Builds request URL strings for portfolio, limit, registration, exchange and news endpoints. Each
 * method starts from the shared uriBuilder inherited from BaseUrlBuilder and clears its query. It
 * then sets the path with UriHelpers or path(endpoint) and appends segments and query parameters.
 * Several methods hand off to the superclass for anonymous users or for app-side depot types.
 */
package de.oblefen.net.data.remote.util

import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.User

import uri.UriHelpers

/**
 * Logged-in users are routed to endpoint/user/portfolio/... paths, while anonymous users fall back
 * to BaseUrlBuilder. Every builder call gets a fresh uriBuilder, so no path or parameters carry
 * over from the previous url.
 */
class UrlBuilder(host: String, private val endpoint: String) : BaseUrlBuilder(host, endpoint) {

    override fun depotDetail(depotId: String, depotType: String, user: User): String {
        if (user.isAnonymous) {
            return super.depotDetail(depotId, depotType, user)
        }
        // Logged-in example: depotId "42" and depotType "1" give
        // endpoint/user/portfolio/depot/42/1, with the id appended before the type.
        return UriHelpers.appendPaths(uriBuilder.clearQuery(), endpoint, "user", "portfolio", "depot")
            .appendPath(depotId)
            .appendPath(depotType)
            .build().toString()
    }

    override fun depotOrder(depotId: String, depotType: String, depotInstrumentId: String): String {
        // The branch depends on the depot type, not on the user. The type is compared as a string
        // against the numeric types of APP_DEPOT and APP_WATCHLIST.
        return if (depotType == DepotType.APP_DEPOT.type.toString() || depotType == DepotType.APP_WATCHLIST.type.toString()) {
            super.depotOrder(depotId, depotType, depotInstrumentId)
        } else {
            // Unlike depotDetail, the type segment comes before the id, so depotType "3" and
            // depotId "42" give …/depot/3/42.
            UriHelpers.appendPaths(uriBuilder.clearQuery(), endpoint, "user", "portfolio", "depot")
                .appendPath(depotType)
                .appendPath(depotId)
                .build().toString()
        }
    }

    override fun getDepotCopy(user: User): String {
        if (user.isAnonymous) {
            return super.getDepotCopy(user)
        }
        return UriHelpers.appendPaths(uriBuilder.clearQuery(), endpoint, "user", "portfolio", "depot")
            .appendPath("duplicate")
            .build().toString()
    }

    override fun getDepotEntryCopy(user: User): String {
        if (user.isAnonymous) {
            return super.getDepotEntryCopy(user)
        }
        return UriHelpers.appendPaths(uriBuilder.clearQuery(), endpoint, "user", "portfolio", "depot")
            .appendPath("entries")
            .appendPath("copy")
            .build().toString()
    }

    override fun getDepotEntryMove(user: User): String {
        if (user.isAnonymous) {
            return super.getDepotEntryMove(user)
        }
        return UriHelpers.appendPaths(uriBuilder.clearQuery(), endpoint, "user", "portfolio", "depot")
            .appendPath("entries")
            .appendPath("move")
            .build().toString()
    }

    override fun deleteLimits(provider: String): String {
        // There is no anonymous branch here, so every user gets endpoint/limits/byId/{provider}.
        return UriHelpers.buildPath(uriBuilder.clearQuery(), endpoint, "limits", "byId", provider)
    }

    override fun getDepotAdd(user: User): String {
        if (user.isAnonymous) {
            return super.getDepotAdd(user)
        }
        return UriHelpers.buildPath(uriBuilder.clearQuery(), endpoint, "user", "portfolio", "depot")
    }

    override fun deleteLimit(provider: String, id: String): String {
        // The same prefix as deleteLimits, with the limit id added as one more segment.
        return UriHelpers.appendPaths(uriBuilder.clearQuery(), endpoint, "limits", "byId", provider)
            .appendPath(id)
            .build().toString()
    }

    /**
     * The instance lock is held while the shared builder is cleared, re-pathed and built.
     */
    @Synchronized
    override fun limits(user: User, limitId: String?): String {
        return uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("limits")
            .build().toString()
    }

    override fun exchanges(isin: String): String {
        // The result is the limits/calrolin path with the ISIN as the "isin" query parameter.
        return UriHelpers.buildWithQueryParameter(
            UriHelpers.appendPaths(uriBuilder.clearQuery(), endpoint, "limits", "calrolin"),
            "isin",
            isin,
            "toString(...)"
        )
    }

    override fun registerWebUser(): String {
        // path(endpoint) replaces the builder's current path before "user" and "register" are
        // appended.
        return uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("register")
            .build().toString()
    }

    override fun webDepotOverview(user: User): String {
        return UriHelpers.buildPath(uriBuilder.clearQuery(), endpoint, "user", "portfolio", "overview")
    }

    override fun depotExchanges(depotExchanges: DepotExchanges): String {
        // Anonymity is read from the DepotExchanges object rather than from a User.
        if (depotExchanges.isAnonymous) {
            return super.depotExchanges(depotExchanges)
        }
        return UriHelpers.buildPath(uriBuilder.clearQuery(), endpoint, "user", "portfolio", "exchanges")
    }

    override fun exchangeRateNews(instrumentId: String, limit: String, offset: String): String {
        // For instrumentId "7", limit "24" and offset "0", this gives …/exchangerates/7/news with
        // limit=24, offset=0 and tag=0. tag is always "0".
        return UriHelpers.buildWithQueryParameters(
            UriHelpers.appendPaths(uriBuilder.clearQuery(), endpoint, "exchangerates", instrumentId, "news")
                .appendQueryParameter("limit", limit),
            "offset",
            offset,
            "tag",
            "0"
        )
    }

    companion object {
        /**
         * This is a string template: {0} stands for the instrument id and {1} for the offset, and
         * PLACE_HOLDER_1 and PLACE_HOLDER_2 name those two tokens.
         */
        const val EXCHANGERATE_NEWS_INFIX = "api/exchangerates/{0}/news?limit=24&offset={1}&tag=0"
        const val PLACE_HOLDER_1 = "{0}"
        const val PLACE_HOLDER_2 = "{1}"
    }
}
