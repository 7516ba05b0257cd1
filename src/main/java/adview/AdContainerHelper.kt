package adview

/** The ad-container helper of the list rows (ads.AdHelper). */
typealias AdContainerHelper = ads.AdHelper
