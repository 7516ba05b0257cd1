package binding

// The depot and watchlist rows' bindings, under the names DepotAdapter and its holders use.
typealias DepotSettingsBinding = app.ui.binding.DetailBindingBase
typealias WatchlistSettingsBinding = app.ui.binding.AbstractDetailBinding
typealias DepotSummaryBinding = app.ui.binding.DetailBaseBinding
typealias DepotRowBinding = app.ui.binding.DetailHeaderBinding
