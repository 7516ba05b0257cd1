/*
 * Maps each depot kind to a fixed integer code and to German display labels; getBy turns a stored
 * code back into its constant.
 */
package de.oblefen.net.data.model



enum class DepotType(val type: Int) {
    WEB_DEPOT(1),
    WEB_WATCHLIST(2),
    APP_DEPOT(3),
    APP_WATCHLIST(4),
    DEPOT_INTERN(5),
    DEPOT_EXTERN(6),
    DEPOT_BROKERAGE(7);

    override fun toString(): String {
        return when (val type = this.type) {
            1 -> "Musterdepots"
            2 -> "Watchlists"
            // Codes 5 and 7 share one plural label, so only the singular labels tell internal and
            // brokerage depots apart.
            5, 7 -> "Wertpapierdepots"
            6 -> "Verknüpfte Wertpapierdepots"
            3 -> "Lokales Musterdepot"
            4 -> "Lokale Watchlist"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * With isSingular false this falls back to the plural labels of toString().
     */
    fun toString(isSingular: Boolean): String {
        if (!isSingular) {
            return this.toString()
        }
        return when (val type = this.type) {
            1 -> "Musterdepot"
            2 -> "Watchlist"
            5 -> "Internes Depot"
            6 -> "Verknüpftes Depot"
            7 -> "Wertpapierdepot"
            3 -> "Lokales MusterDepot"
            4 -> "Lokale Watchlist"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * Inverse of the type field, e.g. getBy(6) returns DEPOT_EXTERN; any code outside 1 to 7
         * throws rather than returning null.
         */
        fun getBy(type: Int): DepotType {
            return when (type) {
                1 -> WEB_DEPOT
                2 -> WEB_WATCHLIST
                3 -> APP_DEPOT
                4 -> APP_WATCHLIST
                5 -> DEPOT_INTERN
                6 -> DEPOT_EXTERN
                7 -> DEPOT_BROKERAGE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}
