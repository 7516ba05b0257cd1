package chartsettings

/** Trend lines in the order of the trend spinner (R.array.chart_trend); the chart maps ordinals to days. */
enum class ChartTrend {
    None,
    TenDays,
    TwentyDays,
    ThirtyDays,
    ThirtyEightDays,
    FiftyDays,
    NinetyDays,
    OneHundredDays,
    TwoHundredDays,
}
