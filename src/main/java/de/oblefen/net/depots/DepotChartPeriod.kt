package de.oblefen.net.depots

/** Chart period of the depot rows; stored by name under pref_key_depot_chart_period[_fin_api]. */
enum class DepotChartPeriod {
    OneDay,
    OneWeek,
    OneMonth,
    ThreeMonths,
    OneYear,
    SinceBuy
}
