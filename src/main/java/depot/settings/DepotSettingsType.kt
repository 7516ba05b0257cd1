package depot.settings

import java.io.Serializable

/** Which list the column and sort settings belong to; passed as the argument "depotSettingsType". */
enum class DepotSettingsType : Serializable {
    CASHFLOW,
    DEPOT,
    WATCHLIST
}
