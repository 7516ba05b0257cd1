package app.chart

/** The chart drawn for an instrument; the settings sheet checks its first two options by ordinal. */
enum class ChartType {
    LineChart,
    CandlestickChart,
    DepotChart,
}
