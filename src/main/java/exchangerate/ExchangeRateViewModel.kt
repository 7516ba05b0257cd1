package exchangerate

/** The exchange-rate view model under the package FeedViewHolderFactory imports it from. */
typealias ExchangeRateViewModel = app.viewmodel.ExchangeRateViewModel
