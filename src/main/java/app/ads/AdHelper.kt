package app.ads

/** The ad-container helper of the list rows (ads.AdHelper). */
typealias AdHelper = ads.AdHelper
