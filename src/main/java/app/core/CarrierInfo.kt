package app.core

/** The mobile carriers of the device's SIMs, first the subscriptions', else the SIM's or network's operator. */
data class CarrierInfo(val carriers: List<CarrierName>)
