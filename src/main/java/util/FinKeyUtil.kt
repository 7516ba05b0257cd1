package util

/** The notification schedule (Fin keys) under the name the depot order view model uses. */
typealias FinKeyUtil = app.actions.PriceAlertManager
