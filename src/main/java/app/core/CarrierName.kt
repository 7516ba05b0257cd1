package app.core

/** The name of a mobile carrier. */
data class CarrierName(val name: String)
