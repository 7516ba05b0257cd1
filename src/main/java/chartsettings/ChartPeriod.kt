package chartsettings

/** Chart periods in the order of the settings sheet's period spinner (R.array.chart_period). */
enum class ChartPeriod {
    OneDay,
    OneWeek,
    OneMonth,
    ThreeMonths,
    OneYear,
    FiveYears,
    TenYears,
}
